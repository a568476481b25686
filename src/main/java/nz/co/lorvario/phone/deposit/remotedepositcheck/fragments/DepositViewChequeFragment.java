/*
 * Shows a deposited check's images and a toolbar title for one deposit record taken from the
 * activity's intent extras in onCreate. Once the view exists, loadImage fetches the front image
 * through the injected presenter behind a loading indicator. Its callback stores either the bitmap
 * or an error text on the injected check controller. A front result, success or failure, chains a
 * back-image load when the record has a back link; otherwise the chain ends by calling
 * showSide(true).
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.sso.R;
import com.pridalia.touchbanking.AccountImagePresenter;
import com.pridalia.touchbanking.CurrencyFormatter2;
import com.pridalia.touchbanking.DepositRecord;
import com.pridalia.touchbanking.EventTracker;
import com.pridalia.touchbanking.ItemInfo;
import com.pridalia.touchbanking.LoadingViewHelper;
import com.pridalia.touchbanking.ReservedFlowExceptionNine;
import com.pridalia.touchbanking.BitmapViewCheckController;
import com.pridalia.touchbanking.TrackingEvent;
import com.google.inject.Inject;

import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;
import nz.co.lorvario.phone.shared.components.viewcheck.ViewChequeFragment;
import nz.co.lorvario.toolkit.core.TextUtils;

public class DepositViewChequeFragment extends ViewChequeFragment {

    public static final String emptyValue = "";
    /**
     * Set in onCreate. The later methods read it without a null check, so the extra must be
     * present.
     */
    private DepositRecord cheque;

    @Inject
    private AccountImagePresenter imageLoader;

    @Inject
    private BitmapViewCheckController chequeImageView2;

    /**
     * Loads one side; front chooses the string passed to the presenter and where results go. The
     * loading indicator is shown before each request and hidden in both callbacks, so a
     * front-then-back chain shows and hides it twice.
     */
    private void loadImage(final boolean front) {
        FragmentActivity activity = getActivity();
        AccountImagePresenter presenter;
        if (Integer.parseInt("0") != 0) {
            presenter = null;
        } else {
            LoadingViewHelper.show(activity);
            presenter = this.imageLoader;
        }
        presenter.loadImage(this.cheque, R$1.toString("", front ? -90 : 2067), new ViewCheckController.DownloadImageCallback() {
            @Override
            public void onImageDownloaded(Bitmap image, boolean isBack) {
                try {
                    LoadingViewHelper.hide(getActivity());
                    // Only a back request whose result is not flagged as back lands here; every
                    // other result is stored as the front image.
                    if (!front && !isBack) {
                        if (image != null) {
                            chequeImageView2.setBackBitmap(image);
                        } else {
                            chequeImageView2.setBackText(getString(R.string.deposit_errNoImage));
                        }
                    } else {
                        if (image != null) {
                            chequeImageView2.setFrontBitmap(image);
                        } else {
                            chequeImageView2.setFrontText(getString(R.string.deposit_errNoImage));
                        }
                        // A non-empty back link starts the second request. Returning skips
                        // showSide until the back result arrives.
                        if (!isBack && !TextUtils.isEmpty(cheque.getCheckBackLink())) {
                            loadImage(false);
                            return;
                        }
                    }
                    showSide(true);
                } catch (ReservedFlowExceptionNine e) {
                }
            }

            @Override
            public void onDownloadFailed(ItemInfo itemInfo) {
                LoadingViewHelper.hide(getActivity());
                // The failure text comes from the item info description and goes to the side that
                // was requested.
                if (front) {
                    BitmapViewCheckController imageView = null;
                    String description = null;
                    if (Integer.parseInt("0") == 0) {
                        imageView = chequeImageView2;
                        description = itemInfo.getDescription();
                    }
                    imageView.setFrontText(description);
                    if (!TextUtils.isEmpty(cheque.getCheckBackLink())) {
                        loadImage(false);
                        return;
                    }
                } else {
                    chequeImageView2.setBackText(itemInfo.getDescription());
                }
                showSide(true);
            }
        });
    }

    /**
     * The title joins the check title, the submitted date text and the formatted amount with
     * single spaces in that order. For example, an amount of 42.0 is formatted by
     * CurrencyFormatter2 and appended last after a space.
     */
    @Override
    public void setToolbarInfo() {
        Context context = getContext();
        double amount = (Integer.parseInt("0") != 0 ? 1.0 : this.cheque.getAmount());
        String cheque_amount = CurrencyFormatter2.formatCurrencyAmount(context, amount);
        StringBuilder chequeTitleBuilder = (Integer.parseInt("0") != 0 ? null : new StringBuilder());
        String title = getString(R.string.deposit_titleCheck);
        if (Integer.parseInt("0") == 0) {
            chequeTitleBuilder.append(title).append(" ");
        }
        String submittedDate = cheque.getSubmittedDateText();
        if (Integer.parseInt("0") == 0) {
            chequeTitleBuilder.append(submittedDate).append(" ");
        }
        setTitleText(chequeTitleBuilder.append(cheque_amount).toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // The front image is requested first; the back, if any, is chained from its callback.
            loadImage(true);
            EventTracker.track(new TrackingEvent(getString(com.pridalia.touchbanking.R.string.analytics_state_deposit_image), null));
        } catch (ReservedFlowExceptionNine e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras, cheque stays null.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            this.cheque = (DepositRecord) extras.getSerializable(R$1.toString("", 855));
        }
    }
}
