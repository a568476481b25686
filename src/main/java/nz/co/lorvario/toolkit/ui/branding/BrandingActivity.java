package nz.co.lorvario.toolkit.ui.branding;

import android.support.v7.app.AppCompatActivity;

/**
 * The root of every activity of the app: whether the activity reads its resources through the brand.
 */
public abstract class BrandingActivity extends AppCompatActivity {

    protected boolean mUseBrandingResources = true;
}
