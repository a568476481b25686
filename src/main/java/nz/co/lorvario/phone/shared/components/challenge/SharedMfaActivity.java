package nz.co.lorvario.phone.shared.components.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.BrandingSettings;
import com.pridalia.touchbanking.ChallengeFragment2;
import com.pridalia.touchbanking.OobaVerificationFragment;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.XorStrings;

import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public class SharedMfaActivity extends BaseDraggableActivity {

    public static Intent createIntent(Activity activity, Bundle data) {
        try {
            Intent intent = new Intent(activity, SharedMfaActivity.class);
            intent.putExtras(data);
            return intent;
        } catch (SharedMfaException sme) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            Fragment currentFrag = this.getSupportFragmentManager().findFragmentById(R.id.FragmentContainer);
            if (currentFrag != null && currentFrag instanceof OnBackListener) {
                ((OnBackListener) currentFrag).onBackButtonClicked();
            }
        } catch (SharedMfaException sme) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getIntent().getExtras() == null) {
            this.finish();
        } else {
            if (!BrandingSettings.isBrandedApp() && BrandingSettings.enabled) {
                this.setTheme(com.pridalia.sso.R.style.AppTheme_Unbranded_Inverse);
            }
            this.setContentView(R.layout.activity_single_fragment_container);
            if (savedInstanceState == null) {
                Bundle extras = this.getIntent().getExtras();
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                if (1104 == extras.getInt(XorStrings.getChars(205, ".&.<=7=30\u0002.(<"))) {
                    transaction.add(R.id.FragmentContainer, OobaVerificationFragment.newInstance(this.getIntent().getExtras()));
                } else {
                    transaction.add(R.id.FragmentContainer, ChallengeFragment2.newInstance(this.getIntent().getExtras()));
                }

                transaction.commit();
            }
        }
    }
}
