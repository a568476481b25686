/*
 * Full-screen landscape activity that shows a layout chosen by the caller, passed as an int extra.
 */
package nz.co.lorvario.phone.shared.components;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.sso.R;
import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.DeviceUtils;
import com.pridalia.touchbanking.ViewStyler;

public class ViewCheckActivity extends BaseDraggableActivity {

    public static final String LAYOUT_KEY = "LAYOUT";

    @Override
    public void applyOrientationPolicy() {
        // Wide tablets follow the user's landscape rotation preference, while other devices are
        // fixed to landscape.
        this.setRequestedOrientation(DeviceUtils.isTabletWide(this) ? ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind a tinted status bar.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(ViewStyler.resolveThemeAttrData(R.attr.colorBlackTransparency, this.getTheme()));
        // The extras must be present and hold the layout resource under a key built at runtime by
        // R$1.toString.
        this.setContentView(this.getIntent().getExtras().getInt(R$1.toString("OE\\IR\\", 3)));
    }
}
