/*
 * Hosts the capture screen for a deposit. startCapture launches the activity with the deposit as
 * an extra, and onCreate adds a CaptureFragment built from that intent's extras into the
 * container. The orientation policy keeps the screen in landscape. findRearCameraConfig is a
 * standalone helper that scans the device's cameras for the first usable one that does not face
 * the front, and returns its id with its stream configuration map.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Bundle
import com.pridalia.touchbanking.BaseDraggableActivity
import com.pridalia.touchbanking.CaptureFragment
import com.pridalia.touchbanking.DepositRequest
import com.pridalia.touchbanking.DeviceUtils
import com.pridalia.touchbanking.ParseException5
import com.pridalia.touchbanking.Pair2
import com.pridalia.touchbanking.R
import com.pridalia.touchbanking.XorStrings
import java.io.Serializable

class DepositImageCaptureActivity : BaseDraggableActivity() {

    companion object {
        const val EXTRA_DEPOSIT = "deposit"
        const val KEY_MI_SNAP_WORKFLOW_RUNNING = "miSnapWorkflowRunning"

        const val EXTRA_SIDE = "side"

        @JvmStatic
        fun startCapture(activity: Activity?, deposit: DepositRequest) {
            // A null activity launches nothing, and a ParseException5 thrown while building or
            // starting the intent is caught and dropped.
            try {
                activity?.let {
                    val intent = Intent(it, DepositImageCaptureActivity::class.java)
                    // The deposit is stored through a Serializable cast, under the key returned by
                    // XorStrings.getChars.
                    intent.putExtra(XorStrings.getChars(5, "acwgzc\u007f"), deposit as Serializable)
                    it.startActivity(intent)
                }
            } catch (e: ParseException5) {
                // no-op
            }
        }

        /**
         * Returns the id and stream configuration map of the first camera that is not
         * front-facing and has a stream configuration map. Returns `null` if there is no
         * camera service, no such camera, or a [CameraAccessException] is thrown.
         */
        @JvmStatic
        fun findRearCameraConfig(context: Context): Pair2<String, StreamConfigurationMap>? {
            // A null system service gives null right away, before any camera is queried.
            val mgr = context.getSystemService(XorStrings.getChars(90, "9:18,>")) as CameraManager? ?: return null
            try {
                for (id in mgr.cameraIdList) {
                    val cc = mgr.getCameraCharacteristics(id)
                    val lens = cc.get(CameraCharacteristics.LENS_FACING)
                    // Skip front-facing cameras
                    if (lens == null || lens != CameraCharacteristics.LENS_FACING_FRONT) {
                        val configMap = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        if (configMap != null) {
                            return Pair2(id, configMap)
                        }
                    }
                }
            } catch (e: CameraAccessException) {
            }
            return null
        }
    }

    /**
     * Uses user-controlled landscape on devices matched by [DeviceUtils.isTabletWide],
     * fixed landscape otherwise.
     */
    override fun applyOrientationPolicy() {
        if (DeviceUtils.isTabletWide(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * The fragment is only added on first creation, not when restoring saved state.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deposit_capture)
        // The extras are asserted non-null, so starting this activity without extras throws here
        // on first creation. startCapture always adds one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.deposit_capture_container, CaptureFragment.newInstance(intent.extras!!))
                .commit()
        }
        setTitle("")
    }

}
