/*
 * Identifies a payment by deposit account id and payment id, both mapped by Gson. It gives value
 * equality over the two ids, a hash built from the same two fields, and a multi-line text form.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

public class PaymentKey {

    @SerializedName("paymentId")
    private String paymentId = null;

    @SerializedName("depositAccountId")
    private String depositAccountId = null;

    public PaymentKey(String depositAccountId, String paymentId) {
        this.depositAccountId = depositAccountId;
        this.paymentId = paymentId;
    }

    /**
     * Compares the fields with null safety: keys are equal only when both ids match, with null
     * equal only to null. The classes must be exactly the same, so a subclass instance never
     * equals a PaymentKey.
     */
    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object == null) {
            return false;
        } else if(this.getClass() != object.getClass()) {
            return false;
        } else {
            PaymentKey other = (PaymentKey)object;
            if(this.depositAccountId == null) {
                if(other.depositAccountId != null) {
                    return false;
                }
            } else if(!this.depositAccountId.equals(other.depositAccountId)) {
                return false;
            }

            if(this.paymentId == null) {
                if(other.paymentId != null) {
                    return false;
                }
            } else if(!this.paymentId.equals(other.paymentId)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Uses the usual 31-multiplier hash seeded with 17, with a null field adding 0, so it agrees
     * with equals. Example with both ids null: 31*17 = 527, then 31*527 + 0 = 16337.
     */
    @Override
    public int hashCode() {
        byte seed = 17;

        int hash;
        try {
            hash = 31 * seed + (this.depositAccountId == null?0:this.depositAccountId.hashCode());
            hash = 31 * hash + (this.paymentId == null?0:this.paymentId.hashCode());
            return hash;
        } catch (HashException2 e) {
            return 0;
        }
    }

    /**
     * Builds the text in one StringBuilder: a StringDecoder label, the R$1 text, the deposit
     * account id, a newline, a second StringDecoder label, the payment id, a newline and a last
     * StringDecoder text. A null id is appended as "null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // parseInt of "0" is 0 and state stays "0". Each step value is non-zero where it is
        // tested, so every block takes its append branch.
        int parseInt = Integer.parseInt("0");
        StringBuilder valueBuilder = null;
        String state;
        StringBuilder result;
        int step;
        if (parseInt != 0) {
            state = "0";
            result = null;
            step = 11;
        } else {
            builder.append(StringDecoder.getChars(-19, ""));
            step = 8;
            state = "0";
            result = builder;
        }
        int lastStep = 0;
        if (step != 0) {
            result.append(R$1.toString("", 184));
            state = "0";
            // builder, result and valueBuilder all refer to the same StringBuilder, so the order
            // of the appends is the order of the output.
            builder = result;
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(state) != 0) {
            step += 5;
        } else {
            builder.append(this.depositAccountId);
            step += 11;
            state = "0";
        }
        int nextStep;
        if (step != 0) {
            builder.append("\n");
            state = "0";
            nextStep = 0;
        } else {
            nextStep = step + 14;
        }
        if (Integer.parseInt(state) != 0) {
            nextStep += 4;
        } else {
            result.append(StringDecoder.getChars(118, ""));
            nextStep += 3;
            state = "0";
            valueBuilder = result;
        }
        if (nextStep != 0) {
            valueBuilder.append(this.paymentId);
            state = "0";
        } else {
            lastStep = nextStep + 14;
        }
        if (Integer.parseInt(state) != 0) {
            lastStep += 11;
        } else {
            valueBuilder.append("\n");
            lastStep += 4;
        }
        if (lastStep != 0) {
            result.append(StringDecoder.getChars(2035, ""));
        }
        return result.toString();
    }
}
