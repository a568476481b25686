/*
 * Declares both sides of the marketing message screen: the callbacks the view invokes on its
 * presenter, and the view operations the presenter drives. In MarketingMessageFragment's calls,
 * the tag argument is always the fragment's message id.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * Contract between the marketing message view and its presenter.
 */
public class MessageContract {

    public interface MessageCallbacks extends ChallengeLifecycle {

        void onMessageOpened(@NonNull InAppMessage message, @NonNull String tag);

        void onMessageDismissed(@NonNull InAppMessage message, @NonNull String tag);

        void onMessageCanceled(@NonNull String tag);

        void openMessageLink(@NonNull Context context, @NonNull InAppMessage message);

    }

    public interface MessageView {

        void showMessage(@NonNull InAppMessage message, boolean delay);

        void showError(@StringRes int title, @StringRes int message);

        void showLinkConfirmation(@NonNull Intent link);

    }

}
