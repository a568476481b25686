/*
 * Builds a contact dialog from a layout with two tappable rows. The call row starts an activity
 * whose data is a phone-call URI built from two string resources. The chat row opens MainActivity2
 * when the feature gate reports any feature enabled, and otherwise shows a message through the
 * dialog controller. Both injected fields are filled inside onCreateDialog.
 */
package com.pridalia.touchbanking

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import nz.co.lorvario.toolkit.ui.views.FITextView

class ContactUsDialogFragment : DialogFragment() {

    @Inject
    private lateinit var session: FeatureGate
    @Inject
    private lateinit var notifier: DialogController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection happens here rather than at construction, so session and notifier are unset
        // until the dialog is first created.
        InjectorHolder.getInjector().injectMembers(this)

        // The parent is null because the AlertDialog supplies the container through setView.
        val rootView = activity!!.layoutInflater.inflate(R.layout.dialog_contact_us, null)
        val builder = AlertDialog.Builder(context!!)
            .setView(rootView)

        rootView.findViewById<FITextView>(R.id.CallUsCell).setOnClickListener {
            val intent = Intent(XorStrings.getChars(805, "")).apply {
                data = Uri.parse(getString(R.string.phone_call_uri_prefix) + getString(R.string.shared_contactNumber))
            }
            startActivity(intent)
            // Dismissing after startActivity keeps the dialog from remaining when the user
            // returns.
            dismiss()
        }

        rootView.findViewById<FITextView>(R.id.ChatCell).setOnClickListener {
            try {
                if (session.isAnyEnabled()) {
                    // StatusService is initialized only when AccountDetails has no label yet.
                    if (ServiceLocator.getInstance(AccountDetails::class.java).label == null) {
                        ServiceLocator.getInstance(StatusService::class.java).initialize()
                    }
                    val intent = Intent(activity, MainActivity2::class.java)
                    startActivity(intent)
                } else {
                    notifier.showMessageDialog(activity!!, getString(R.string.shared_featureNotAvailable))
                }
                // A DepositSubmitException thrown above skips this dismiss and is swallowed,
                // leaving the dialog open.
                dismiss()
            } catch (ignored: DepositSubmitException) {
            }
        }

        return builder.create().apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onDestroyView() {
        // A CameraFailureException thrown while the base view is torn down is swallowed.
        try {
            super.onDestroyView()
        } catch (ignored: CameraFailureException) {
        }
    }
}
