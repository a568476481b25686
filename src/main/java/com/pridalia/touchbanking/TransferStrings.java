package com.pridalia.touchbanking;

import android.content.Context;

import com.google.inject.Inject;

/**
 * The rules for transfer type creation are contained here. Notably: regular expression strings to
 * support input mask and maximum limit.
 */
public class TransferStrings {

    public TransferStrings() { }

    @Inject
    private Context context;
    @Inject private
    UserSession appSettings;

    /**
     * @return the regular expression for input fields to determine if value is a valid amount. Loaded form resources
     */
    public String getRegularExpressionAmount() {
        String result;

        try {
            result = this.context.getString(com.pridalia.transfers.R.string.regularExpressionAmount);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }
    /**
    * @return the regular expression for input fields to determine if value is a valid transfer memo. Loaded form resources
    */
    public String getRegularExpressionTransferMemo() {

        String result;

        try {
            result = this.context.getResources().getString(com.pridalia.transfers.R.string.regularExpressionTransferMemo);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;

    }

    /**
     * @return the amount that defines the maximum allowed transfer amount. Loaded form resources
     */
    public double getMaxTransferAmount() {
        Double max;
        try {
            max = Double.valueOf(this.context.getString(com.pridalia.transfers.R.string.maxTransferAmount));
        }
        catch (ResourceRuntimeException ex) {
            max = 0.0;
        }
        return max;
    }

    /**
     * @return the amount that defines the minimum allowed transfer amount. Loaded form resources
     */
    public double getMinTransferAmount() {
        Double min;
        try {
            min = Double.valueOf(this.context.getString(com.pridalia.transfers.R.string.minTransferAmount));
        }
        catch (ResourceRuntimeException ex) {
            min = 0.0;
        }
        return min;
    }

    /**
     * @return true if the "From Account" level is not NONE; otherwise false
     **/
    public boolean isFromAccountSelected() {
        return  appSettings.getFromAccountLevel() != UserSession.SessionLevel.NONE;
    }

    /**
     * @return true if the "To Account" level is not NONE; otherwise false
     **/
    public boolean isToAccountSelected() {
        boolean result = false;
        try {
            result = appSettings.getToAccountLevel() != UserSession.SessionLevel.NONE;
        }catch(ResourceRuntimeException e) {
            result = false;
        }
        return result;
    }
    /**
     * @return the error message to be displayed if no transfer amount is entered. Loaded form resources
     */
    public String getNoTransferAmountError() {
        String result;

        try {
            result = this.context.getString(com.pridalia.transfers.R.string.transfers_errNoTransferAmount);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }

    /**
     * @return the error message to be displayed if the transfer amount is below the min allowed amount. Loaded form resources
     */
    public String getLessThanMinAmountError() {
        String result;

        try {
            result = this.context.getString(com.pridalia.transfers.R.string.transfers_errLessThanMinTransferAmount);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }

    /**
     * @return the error message to be displayed if the transfer amount entered is above max allowed amount . Loaded form resources
     */
    public String getExceededAmountError() {
        String result;

        try {
            result = this.context.getString(com.pridalia.transfers.R.string.transfers_errExceededTransferAmount);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }

    /**
     * @return the error message to be displayed memo is invalid .
     * Loaded from resources
     */
    public String getInvalidMemoError() {
        String result;

        try{
            result = this.context.getString(com.pridalia.transfers.R.string.transfers_errInValidMemo);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }

    public String getTodayCalendarLabel() {

        String result;
        try {
            result = this.context.getString(com.pridalia.transfers.R.string.scheduledtransfers_lblTransferCalendarToday);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }

    public int getMinRecurrence() {
        int minrecurrence;
        try {
            minrecurrence = this.context.getResources().getInteger(com.pridalia.transfers.R.integer.minRecurrence);
        } catch (ResourceRuntimeException ex) {
            minrecurrence = 0;
        }

        return minrecurrence;
    }

    public String getRepeatsIndefinitelyLabel() {
        String result;
        try {
            result = this.context.getString(com.pridalia.transfers.R.string.scheduledtransfers_lblScheduleRepeatsIndefinite);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }

    public String getAboveMaxRecurrenceError() {
        String result;
        try {
            result = this.context.getString(com.pridalia.transfers.R.string.scheduledtransfers_errAboveMaxRecurence);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }

    public String getBelowMinRecurrenceError() {
        String result;
        try {
            result = this.context.getString(com.pridalia.transfers.R.string.scheduledtransfers_errBelowMinRecurence);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }

    /**
     * @return the label to be located below repeat number input box. Loaded form resources
     */
    public String getRepeatNumberHelperText() {
        String result;
        try {
            result = this.context.getString(com.pridalia.transfers.R.string.scheduledtransfers_lblRepeatNumberHelperText);
        }
        catch(ResourceRuntimeException e) {
            result = null;
        }

        return result;
    }
}
