/*
 * Shows one day of the calendar grid and restyles it from a set of marker flags. A bind runs
 * clearState, setDayNumber, addState for each marker, then updateStyle. Because the flags are one
 * static field, that sequence must complete on one cell before another cell begins. The cell's
 * original text colors and background are saved on the first clear and restored on every later
 * reuse.
 */
package com.pridalia.coremodule.ui.components.calendarER;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.pridalia.coremodule.R;

import nz.co.lorvario.toolkit.ui.views.FITextView;

public class CalendarGridViewItem extends FITextView{

    private static int stateFlags;

    /**
     * Bits combine with OR; selected plus today, for example, gives 0x03.
     */
    public static final int FLAG_TODAY = 0x01;
    public static final int FLAG_SELECTED = 0x02;
    public static final int FLAG_DUE = 0x04;

    // The look the cell had before its first day was styled
    private ColorStateList plainTextColors;
    private Drawable plainBackground;

    public CalendarGridViewItem(Context context) {
        super(context);
    }

    public CalendarGridViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarGridViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void clearState(){
        stateFlags = 0;
        // Captured only on the first call, before updateStyle has changed anything.
        if (plainTextColors == null) {
            plainTextColors = getTextColors();
            plainBackground = getBackground();
        }
        // A recycled cell drops the look of the day it showed before.
        setTextColor(plainTextColors);
        setBackground(plainBackground);
        setSelected(false);
        setEnabled(true);
    }

    public void setDayNumber(int dayNumber){
        setText(dayNumber > 0 ? String.valueOf(dayNumber) : "");
    }

    public void updateStyle(boolean enabled){
        try {
            // Matches the exact flag combination: 0x03 gives inverse text and selected, and 0x06
            // gives the due background and selected. The enabled argument is applied only for
            // due-without-selected cells and cells with no flags; all others keep the enabled
            // state that clearState set.
            switch (stateFlags) {
                case FLAG_TODAY:
                    setTextColor(getContext().getResources().getColorStateList(R.color.calendar_today_item_color_selector));
                    return;
                case (FLAG_SELECTED):
                case (FLAG_SELECTED | FLAG_TODAY):
                    setTextColor(getContext().getResources().getColor(R.color.brand_inverse));
                    setSelected(true);
                    return;
                case (FLAG_DUE):
                case (FLAG_DUE | FLAG_TODAY):
                    setEnabled(enabled);
                    setBackgroundResource(R.drawable.calendar_due_item_background_selector);
                    return;
                case (FLAG_DUE | FLAG_SELECTED):
                case (FLAG_TODAY | FLAG_SELECTED | FLAG_DUE):
                    setBackgroundResource(R.drawable.calendar_due_item_background_selector);
                    setSelected(true);
                    return;
                default:
                    setEnabled(enabled);
                    return;
            }
        }catch (CalendarGridViewItemException e){}
    }

    public void addState(int state) {
        try {
            stateFlags |= state;
        }catch (CalendarGridViewItemException e){}
    }
}
