package com.pridalia.cardcontrols;

import android.content.Intent;
import android.os.Bundle;

import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.FragmentResultUtilsKtKt;
import com.pridalia.touchbanking.LocationRadiusActivity;

/**
 * Hosts the selected-area map (LocationRadiusActivity) in R.id.FragmentContainer; opened from the
 * location limit screen.
 */
public class SelectedAreaMapActivity extends BaseDraggableActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_container);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.FragmentContainer, new LocationRadiusActivity())
                    .commit();
        }
    }

    /** The location settings dialog answers the activity; the map fragment handles it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentResultUtilsKtKt.dispatchActivityResult(this, requestCode, resultCode, data);
    }
}
