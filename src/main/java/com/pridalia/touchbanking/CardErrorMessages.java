/*
 * Holds fixed English hint and error texts for entering a debit card number, expiry month and
 * year, combined MMYY expiry and CVV code.
 */
package com.pridalia.touchbanking;

public class CardErrorMessages {

    public static final String CARD_NUMBER_HINT = "Enter the full 16 digit debit card number.";
    public static final String MONTH_HINT = "Enter the 2-digit month as it appears on your debit card.";
    public static final String YEAR_HINT = "Enter the 2-digit year as it appears on your debit card.";
    public static final String YEAR_PAST_ERROR = "The debit card’s expiration year is in the past. Enter a valid year.";
    /**
     * The angle brackets are part of the displayed text.
     */
    public static final String MMYY_HINT = "Enter month and year as <MMYY>.";
    public static final String MONTH_PASSED_ERROR = "The debit card’s expiration month has passed. Enter a valid month.";
    public static final String CVV_HINT = "Enter the 3-digit CVV security code from the back of your card.";
}
