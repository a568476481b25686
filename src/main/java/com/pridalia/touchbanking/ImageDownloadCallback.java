/*
 * Handles the front-side check image result for AccountTransactionsPresenter, reaching its private
 * members through the presenter's static helpers. On success it stores the bitmap, sets the
 * enabled state from the cached flag and sets the front text. It then moves on to the back-side
 * request when cached is false, or opens the viewer when it is true. On failure it shows the error
 * description as the front text and still moves on to the back-side request.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.graphics.Bitmap;

import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;

public class ImageDownloadCallback implements ViewCheckController.DownloadImageCallback {
    public final AccountTransactionsPresenter presenter;
    public final Activity activity;
    public final Transaction transaction;

    public ImageDownloadCallback(AccountTransactionsPresenter presenter,
                                 Activity activity,
                                 Transaction transaction) {
        this.presenter = presenter;
        this.activity = activity;
        this.transaction = transaction;
    }

    @Override
    public void onImageDownloaded(Bitmap result, boolean cached) {
        AccountTransactionsPresenter.getViewCheckView(presenter).setFrontBitmap(result);
        AccountTransactionsPresenter.getViewCheckView(presenter).setEnabledState(cached);
        AccountTransactionsPresenter.getViewCheckView(presenter).setFrontText(activity.getString(R.string.deposit_errNoImage));

        if (!cached) {
            AccountTransactionsPresenter.requestViewCheckImageSafely(presenter, transaction);
            return;
        }
        AccountTransactionsPresenter.openViewCheckActivitySafely(presenter, transaction);
    }

    @Override
    public void onDownloadFailed(ItemInfo errorInfo) {
        AccountTransactionsPresenter.getViewCheckView(presenter).setFrontText(errorInfo.getDescription());
        AccountTransactionsPresenter.requestViewCheckImageSafely(presenter, transaction);
    }
}
