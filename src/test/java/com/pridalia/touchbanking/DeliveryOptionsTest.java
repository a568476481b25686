package com.pridalia.touchbanking;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import com.pridalia.login.ui.OptionGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertNull;

/** The phone setup's delivery options: while none is picked there is no checked option. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeliveryOptionsTest {

    @Test public void noCheckedOptionWhileNoneIsPicked() {
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public Object getSystemService(String name) { // the view asks for its inflater by a name of its own
                Object service = super.getSystemService(name);
                return service != null ? service : LayoutInflater.from(getBaseContext());
            }
        };
        OptionGroupView options = new OptionGroupView(context);
        // the saved method is not among the offered ones (PhoneEnrollPresenter.loadOptions passes index -1)
        options.populate(Arrays.asList(new TextLabel("TEXT", "Text", "Text"), new TextLabel("CALL", "Call", "Call")), -1);
        assertNull(options.getCheckedItem());
    }
}
