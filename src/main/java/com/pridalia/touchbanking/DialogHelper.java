package com.pridalia.touchbanking;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in: the titled one-button alert that the bill pay screens show. */
public class DialogHelper {

    public static void showDialog(Context context, String title, String message, String buttonText,
                                  DialogInterface.OnClickListener listener, boolean isCancelable) {
        BankingUtils.showAlert(context, title, 0, message, buttonText, listener, isCancelable);
    }
}
