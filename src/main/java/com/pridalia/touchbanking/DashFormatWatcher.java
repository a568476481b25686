/*
 * Keeps an EditText in dash-grouped form while the user types or deletes one character at a time,
 * and moves the cursor past any dash the rewrite adds or removes. onTextChanged strips every dash,
 * rebuilds the groups and writes the text back, detaching itself during setText so the rewrite
 * does not re-enter it, then re-attaching. afterTextChanged refreshes the field border through
 * ValidationUtils and sets the button's enabled state from the text length and the static
 * itemCount and allowNonZeroCount fields of BillpayFragment, which it reads but never changes.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;

public class DashFormatWatcher implements TextWatcher {

    private Context context;
    private PridaliaCustomEdittext editText;
    private PridaliaCustomButton button;

    public DashFormatWatcher(Context context, PridaliaCustomEdittext editText, PridaliaCustomButton button) {
        this.editText = editText;
        this.button = button;
        this.context = context;

    }

    // Removes the character at index; the tail after it is kept only when end lies past index
    private static String removeCharAt(String removalTarget, int index, int end) {
        // Example: ("123456", 2, 5) keeps the tail "456" and gives "12456", while ("12345", 2, 2)
        // drops everything from index 2 and gives "12".
        String rest = "";

        if (end > index) {
            rest = removalTarget.substring(index + 1);
        }
        return removalTarget.substring(0, index) + rest;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

//Regroups the text into dash-separated parts of 3, 3 and the rest when a character is typed or deleted
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // Only a single inserted character is regrouped; a paste, or a replacement where before
        // and count are both non-zero, is left as typed.
        if (before == 0 && count == 1) {
            String str = s.toString();
            String part1 = "", part2 = "", part3 = "";

            if (str != null && str.length() > 0) {
                // Grouping is recomputed from the bare characters each time, e.g. typing 7 at the
                // end of "123-456" gives s "123-4567", text "1234567" and then "123-456-7".
                String text = str.replace("-", "");

                if (text.length() >= 3) {
                    part1 = text.substring(0, 3);
                } else if (text.length() < 3) {
                    part1 = text.substring(0, text.length());
                }

                if (text.length() >= 6) {
                    part2 = text.substring(3, 6);
                    part3 = text.substring(6, text.length());
                } else if (text.length() > 3 && text.length() < 6) {
                    part2 = text.substring(3, text.length());
                }
                StringBuffer stringBuffer = new StringBuffer();
                if (part1 != null && part1.length() > 0) {
                    stringBuffer.append(part1);
                }
                if (part2 != null && part2.length() > 0) {
                    stringBuffer.append("-");
                    stringBuffer.append(part2);
                }
                if (part3 != null && part3.length() > 0) {
                    stringBuffer.append("-");
                    stringBuffer.append(part3);
                }
                // Without detaching, setText would call onTextChanged again on its own output.
                this.editText.removeTextChangedListener(this);
                this.editText.setText(stringBuffer.toString());

                // Positions 3 and 7 are where a dash is inserted, so the cursor skips it: typing
                // at 7 in the example above gives 9, the end of "123-456-7", and typing 4 at 3 in
                // "123" gives 5, the end of "123-4".
                if (start == 3 || start == 7) {
                    start = start + 2;
                } else {
                    start = start + 1;
                }

                // Clamped so setSelection always receives an index within the new text.
                if (start <= this.editText.getText().toString().length()) {
                    this.editText.setSelection(start);
                } else {
                    this.editText.setSelection(this.editText.getText().toString().length());
                }
            } else {
                this.editText.removeTextChangedListener(this);
                this.editText.setText("");
            }
            this.editText.addTextChangedListener(this);
        }

        if (before == 1 && count == 0) {
            String partData = s.toString();
            String partFirst = "", partSecond = "", partThird = "";

            if (partData != null && partData.length() > 0) {
                String textStr = partData.replace("-", "");

                // Deleting at position 3 or 7 removes only a dash, which regrouping would put
                // back, so the digit before it is removed instead: deleting the dash in "123-4"
                // gives textStr "1234", removeCharAt("1234", 2, 3) gives "124", and deleting the
                // second dash in "123-456-7" gives "123457", shown as "123-457".
                if (start == 3) {
                    textStr = removeCharAt(textStr, start - 1, s.toString().length() - 1);
                } else if (start == 7) {
                    textStr = removeCharAt(textStr, start - 2, s.toString().length() - 2);
                }
                if (textStr.length() >= 3) {
                    partFirst = textStr.substring(0, 3);
                } else if (textStr.length() < 3) {
                    partFirst = textStr.substring(0, textStr.length());
                }

                if (textStr.length() >= 6) {
                    partSecond = textStr.substring(3, 6);
                    partThird = textStr.substring(6, textStr.length());
                } else if (textStr.length() > 3 && textStr.length() < 6) {
                    partSecond = textStr.substring(3, textStr.length());
                }

                StringBuffer buffer = new StringBuffer();
                if (partFirst != null && partFirst.length() > 0) {
                    buffer.append(partFirst);
                }
                if (partSecond != null && partSecond.length() > 0) {
                    buffer.append("-");
                    buffer.append(partSecond);
                }
                if (partThird != null && partThird.length() > 0) {
                    buffer.append("-");
                    buffer.append(partThird);
                }

                editText.removeTextChangedListener(this);
                editText.setText(buffer.toString());

                // The cursor steps back one to where the removed digit was, e.g. 3 becomes 2 in
                // "124" and 7 becomes 6 in "123-457".
                if (start == 3 || start == 7) {
                    start = start - 1;
                }

                if (start <= this.editText.getText().toString().length()) {
                    this.editText.setSelection(start);
                } else {
                    this.editText.setSelection(this.editText.getText().toString().length());
                }
            } else {
                this.editText.removeTextChangedListener(this);
                this.editText.setText("");
            }
            this.editText.addTextChangedListener(this);
        }

    }
 //Enables the button only when the formatted text is complete
    @Override
    public void afterTextChanged(Editable s) {

        // An EditTextException from the border update is swallowed and leaves the button state as
        // it was.
        try {
            ValidationUtils.applyEditTextBorder(context,editText);
            // Twelve characters is a full 3-3-4 layout such as "111-222-3333". With
            // allowNonZeroCount set, any non-negative itemCount passes; otherwise itemCount must
            // be exactly zero.
            if (BillpayFragment.allowNonZeroCount) {
                if ((s.toString().length() == 12) && BillpayFragment.itemCount >= 0) {
                    button.setEnabled(true);
                } else
                    button.setEnabled(false);
            } else {
                if ((s.toString().length() == 12) && BillpayFragment.itemCount == 0) {
                    button.setEnabled(true);
                } else
                    button.setEnabled(false);
            }
        } catch (EditTextException e) {
        }
    }
}
