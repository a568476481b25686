/*
 * Reads deposit limits, error texts and fee options from Android string resources through the
 * injected Context. The minimum and maximum are stored as strings and parsed into doubles, falling
 * back to 0.0 if LimitLookupException2 is thrown; the error getters fall back to null instead.
 * AmountPresenterImpl pulls these values for every validation, so a changed resource takes effect
 * on the next submit. getDepositOptions builds the rows that DepositOptionAdapter shows: the
 * standard fee first, then the immediate fund fee. The invalid, low and high error getters all
 * read the same resource.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for getting amount limits from string resources.
 */
public class AmountLimitProvider {

    private Context context;

    @Inject
    public AmountLimitProvider(Context context) {
        this.context = context;
    }

    /**
     * @return The minimum deposit amount allowed.
     */
    public final double getMinDepositAmount() {
        try {
            // parseDouble throws NumberFormatException if the resource text is not numeric, and
            // the catch below does not handle it.
            return Double.parseDouble(context.getString(R.string.minDepositAmount));
        } catch (LimitLookupException2 e) {
            // A 0.0 minimum lets any amount pass the low check in AmountPresenterImpl.
            return 0.0d;
        }
    }

    /**
     * Fee options available for deposit.
     */
    public List<Fee> getDepositOptions(double immediateFundAmount) {
        // Order matters: index 0 is the standard fee and index 1 is the immediate fund fee,
        // matching adapter positions.
        List<Fee> fees = new ArrayList<>();
        Fee standardFee = new Fee(context.getString(R.string.deposit_standardDepositTitleLabel),
                context.getString(R.string.deposit_standardDepositSubtitleLabel),
                context.getString(R.string.deposit_StandardDepositFeeLabel));
        fees.add(standardFee);
        Fee immediateFundFee = new Fee(context.getString(R.string.deposit_immediateFundsTitleLabel),
                context.getString(R.string.deposit_immediateFundsSubtitleLabel),
                String.valueOf(LimitFormatter.formatAmount(immediateFundAmount)));
        fees.add(immediateFundFee);
        return fees;
    }

    /**
     * @return The maximum deposit amount allowed.
     */
    public final double getMaxDepositAmount() {
        try {
            return Double.parseDouble(context.getString(R.string.maxDepositAmount));
        } catch (LimitLookupException2 e) {
            // With a 0.0 maximum, every positive amount fails the high check; for example, "20"
            // gives 20 > 0.0 and an error.
            return 0.0d;
        }
    }

    /**
     * @return The invalid amount error.
     */
    public final String getInvalidAmountError() {
        try {
            return context.getString(R.string.deposit_errInvalidDepositAmount);
        } catch (LimitLookupException2 e) {
            return null;
        }
    }

    /**
     * @return The low amount error.
     */
    public final String getLowAmountError() {
        try {
            return context.getString(R.string.deposit_errInvalidDepositAmount);
        } catch (LimitLookupException2 e) {
            return null;
        }
    }

    /**
     * @return The high amount error.
     */
    public final String getHighAmountError() {
        try {
            return context.getString(R.string.deposit_errInvalidDepositAmount);
        } catch (LimitLookupException2 e) {
            return null;
        }
    }
}
