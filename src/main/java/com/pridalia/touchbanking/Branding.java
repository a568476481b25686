/*
 * Holds two card branding images that Gson reads from and writes to JSON through
 * BitmapTypeAdapter, under the names cardFrontImage and cardBankLogo, and exposes them through
 * getters only.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Branding {
    @JsonAdapter(BitmapTypeAdapter.class)
    @SerializedName(value = "cardFrontImage")
    private Bitmap cardFrontImage;

    @JsonAdapter(BitmapTypeAdapter.class)
    @SerializedName(value = "cardBankLogo")
    private Bitmap cardBankLogo;

    public Bitmap getCardFrontImage() {
        return cardFrontImage;
    }

    public Bitmap getCardBankLogo() {
        return cardBankLogo;
    }
}
