/*
 * Fetches a deposited check's front or back image and hands it to a
 * ViewCheckController.DownloadImageCallback. loadImage picks a link from the DepositRecord and
 * asks DepositApi to download it. The answer arrives later as a DepositImageEvent, which the event
 * bus delivers to onImageDownloaded, so register must run before loading and unregister when done.
 * The single imageCallback field links the two steps, and the latest loadImage call decides which
 * callback gets the next event.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;
import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class AccountImagePresenter implements BindingTarget {
    private DepositApi imageLoader;
    private ViewCheckController.DownloadImageCallback imageCallback;

    @Inject
    public AccountImagePresenter(DepositApi imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void register() {
        try {
            ServiceLocator.getInstance(ObserverRegistry.class).addObserver(this);
        } catch (ServiceLookupException3 unused) {
        }
    }

    public void loadImage(DepositRecord owner, String imageType, ViewCheckController.DownloadImageCallback callback) {
        imageCallback = callback;
        String link = null;

        // A type matching the front constant uses the front link only when one is present.
        // Otherwise the back link is used, even for a front request with no front link. The link
        // stays null when neither is set.
        boolean isFront = R$1.toString("cthf}", 5).equals(imageType);

        if (isFront && owner.getCheckFrontLink() != null) {
            link = owner.getCheckFrontLink();
        } else if (owner.getCheckBackLink() != null) {
            link = owner.getCheckBackLink();
        }

        // No request is made for a null or empty link, so the callback is never invoked in that
        // case.
        if (!TextUtils.isEmpty(link)) {
            imageLoader.getDepositImage(link);
        }
    }

    @Subscribe
    public void onImageDownloaded(DepositImageEvent response) {
        if (response.isSuccessful()) {

            Bitmap bitmap;

            if (Integer.parseInt("0") != 0) {
                bitmap = null;

            } else {
                bitmap = response.getResult();
            }

            String header;
            if (Integer.parseInt("0") != 0) {
                header = null;

            } else {
                header = XorStrings.getChars(4, "fjro");
            }

            String checkMd5Hash;

            if (Integer.parseInt("0") != 0) {
                checkMd5Hash = null;

            } else {
                checkMd5Hash = header;
                header = response.getRawHttpResponse().header(R$1.toString("Jidab%Zcoi", 3));
            }

            // The flag is true only when the response header equals the fixed value from
            // XorStrings. A missing header gives null and so false.
            imageCallback.onImageDownloaded(bitmap, checkMd5Hash.equals(header));

        } else {
            Exception exception = response.getException();

            // Connect, lookup, timeout and TLS failures go to the shared error handler without
            // telling the callback. Any other error goes to onDownloadFailed.
            if (exception instanceof ConnectException || exception instanceof UnknownHostException
                    || exception instanceof SocketTimeoutException || exception instanceof SSLException) {
                response.notifyResult();
            } else {
                imageCallback.onDownloadFailed(response.buildResult());
            }
        }
    }

    public void unregister() {
        try {
            ServiceLocator.getInstance(ObserverRegistry.class).removeObserver(this);
        } catch (ServiceLookupException3 unused) {
        }
    }
}
