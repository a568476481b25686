/*
 * Drives DashFormatWatcher through a real PridaliaCustomEdittext and PridaliaCustomButton.
 * Appending digits one at a time, the watcher rewrites the text as groups of three, three and the
 * rest, joined by dashes. It enables the button at ten digits and disables it below that. Deleting
 * a dash also removes the digit before it, and the text is regrouped.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.text.Editable;

import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A typed number is grouped 3-3-rest with dashes; the button is enabled only for a complete 3-3-4 number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneDashFormatTest {

    @Test
    public void typingGroupsDigitsAndDeletingADashTakesTheDigitBeforeIt() {
        Application app = RuntimeEnvironment.getApplication();
        PridaliaCustomEdittext field = new PridaliaCustomEdittext(app);
        PridaliaCustomButton button = new PridaliaCustomButton(app);
        field.addTextChangedListener(new DashFormatWatcher(app, field, button));

        // Digits are appended one at a time, so the watcher runs after each keystroke, as it would
        // while typing.
        for (char digit : "5551234567".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        assertEquals("555-123-4567", field.getText().toString());
        assertTrue(button.isEnabled());

        Editable text = field.getText();
        // Removing the last digit leaves nine digits, "555-123-456", and the button turns off.
        text.delete(text.length() - 1, text.length());
        assertEquals("555-123-456", field.getText().toString());
        assertFalse(button.isEnabled());

        // Read again so the next delete works on the field's current text.
        text = field.getText();
        // Index 7 of "555-123-456" is the second dash; removing it also drops the "3" before it,
        // leaving digits 55512456, regrouped as "555-124-56".
        text.delete(7, 8);
        assertEquals("555-124-56", field.getText().toString());
    }
}
