/*
 * Handles the back-side check image result, the last step before the viewer opens. Success stores
 * the back bitmap and sets the back text to the no-image string, while failure sets the back text
 * to the error description. Both paths then open the check viewer activity through the presenter's
 * static helper, so the viewer opens whether or not the back image arrived.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.graphics.Bitmap;

import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;

public class ImageDownloadErrorCallback implements ViewCheckController.DownloadImageCallback {
    public final AccountTransactionsPresenter presenter;
    public final Activity activity;
    public final Transaction transaction;

    public ImageDownloadErrorCallback(AccountTransactionsPresenter presenter,
                                      Activity activity,
                                      Transaction transaction) {
        this.presenter = presenter;
        this.activity = activity;
        this.transaction = transaction;
    }

    @Override
    public void onImageDownloaded(Bitmap result, boolean cached) {
        AccountTransactionsPresenter.getViewCheckView(presenter).setBackBitmap(result);
        AccountTransactionsPresenter.getViewCheckView(presenter).setBackText(activity.getString(R.string.deposit_errNoImage));
        AccountTransactionsPresenter.openViewCheckActivitySafely(presenter, transaction);
    }

    @Override
    public void onDownloadFailed(ItemInfo errorInfo) {
        AccountTransactionsPresenter.getViewCheckView(presenter).setBackText(errorInfo.getDescription());
        AccountTransactionsPresenter.openViewCheckActivitySafely(presenter, transaction);
    }
}
