/*
 * Represents a sum of money as a currency code plus a BigDecimal. The constructors round the
 * BigDecimal to two places with HALF_EVEN, while Gson maps it from the value key. Equality
 * compares amounts numerically. Text output goes through one shared US-locale currency format.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public class MonetaryAmount extends BaseModel implements Serializable {

    public static final Locale locale = Locale.US;
    public static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);

    public static final String EMPTY = "";

    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("value")
    private BigDecimal amount;

    public MonetaryAmount(double value) {
        this.currencyCode = XorStrings.getChars(-13, "");
        // BigDecimal(double) keeps the exact binary value before rounding. So 0.125 becomes 0.12
        // under half-even, and 2.675, stored as 2.67499..., becomes 2.67.
        amount = new BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN);
    }

    public MonetaryAmount(String currencyCode, double value) {
        this.currencyCode = XorStrings.getChars(5, "");
        this.currencyCode = currencyCode;
        amount = new BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN);
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public double getAmount() {
        try {
            // Converts back to double, which can lose precision for large or long amounts.
            return amount.doubleValue();
        } catch( MoneyException e) {
            return 0.0;
        }
    }

    @Override
    public MonetaryAmount clone()  {
        try {
            // Is a shallow copy, so the clone shares the immutable BigDecimal and the currency
            // String.
            return (MonetaryAmount) super.clone();
        } catch( MoneyException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        if (getClass() != obj.getClass())
            return false;

        MonetaryAmount other = (MonetaryAmount) obj;
        if (currencyCode != null) {
            if (!currencyCode.equals(other.currencyCode))
                return false;
        } else if (other.currencyCode != null)
            return false;

        if (amount != null) {
            // compareTo ignores scale, so 1.5 and 1.50 count as equal here.
            if (amount.compareTo(other.amount) != 0) return false;
        } else if (other.amount != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode tolerates null elements, so a null code or amount still hashes.
        return Arrays.hashCode(new Object[] { currencyCode, amount });
    }

    @Override
    public String toString() {
        try {
            // The symbol and grouping come from the US locale, not from currencyCode; 1234.5
            // prints as $1,234.50.
            return currencyFormat.format(amount.doubleValue());
        } catch( MoneyException e){
            return null;
        }
    }
}
