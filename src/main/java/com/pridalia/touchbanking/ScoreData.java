/*
 * Gson-mapped score body with two integers; members missing from the JSON leave their value at
 * zero.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class ScoreData
{
    @SerializedName("scoreValue")
    private int scoreValue;

    @SerializedName("notificationsCount")
    private int notificationsCount;

    public int getScoreValue() {
        return scoreValue;
    }

    public int getNotificationsCount() {
        return notificationsCount;
    }
}
