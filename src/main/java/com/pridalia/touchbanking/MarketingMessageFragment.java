/*
 * Shows one in-app marketing image, identified by an id taken from the fragment arguments, and
 * reports what the user does with it to a presenter. The presenter is built in onCreateView with
 * this fragment as its MessageView, and it is started and stopped along with the fragment. Taps on
 * the image go to the presenter's openMessageLink. The link confirmation dialog carries
 * LinkIntentEvent and DismissEvent objects, whose event-bus handlers report an open or a cancel.
 * The dismiss button fades the container out and reports a dismissal.
 */
package com.pridalia.touchbanking;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.android.volley.R$1;
import com.pridalia.marketingmessage.R;

import java.io.Serializable;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Displays a marketing message image with a dismiss button.
 */
public class MarketingMessageFragment extends BaseFragment4 implements MessageContract.MessageView {

    /**
     * Stores the message id in the arguments bundle so that it survives fragment recreation; a
     * FlowAbortException makes this return null.
     */
    @Nullable
    public static Fragment newInstance(final String messageId) {
        try {
            final Fragment fragment = new MarketingMessageFragment();
            final Bundle result = new Bundle();
            result.putString(XorStrings.getChars(23, ""), messageId);
            fragment.setArguments(result);
            return fragment;
        } catch (FlowAbortException exception) {
            return null;
        }
    }

    /**
     * Stays GONE until showMessage reveals it, and goes back to GONE when the fade-out ends.
     */
    private View messageContainer;
    private ImageView messageImage;
    private ImageButton dismissButton;
    /**
     * Created in onCreateView, so onStart and the click handlers depend on the view having been
     * created first.
     */
    private MessageContract.MessageCallbacks presenter;
    /**
     * The message most recently passed to showMessage; it is null until then and is used by the
     * dismiss and link-open reports.
     */
    private InAppMessage message;
    private String messageId;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            messageId = arguments.getString(R$1.toString("", -104));
        }
        // A missing arguments bundle or an empty id is fatal: a failure event is logged and an
        // IllegalStateException stops creation.
        if (TextUtils.isEmpty(messageId)) {
            MintLogger.INSTANCE.logFailureEvent(XorStrings.getChars(-83, ""),
                    XorStrings.getChars(76, ""),
                    R$1.toString("", 55 * 47));
            throw new IllegalStateException(R$1.toString("", -105));
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        try {
            final View result = inflater.inflate(R.layout.marketing_message_fragment, container, false);
            messageContainer = result.findViewById(R.id.message_container);
            // Hidden until the presenter delivers a message.
            messageContainer.setVisibility(View.GONE);
            messageImage = (ImageView) result.findViewById(R.id.message);
            dismissButton = (ImageButton) result.findViewById(R.id.dismiss_button);
            // messageId was already set by onCreate, which runs before this.
            presenter = new InboxMessagePresenter(this, getResources(), messageId);
            return result;
        } catch (FlowAbortException exception) {
            return null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart2();
        // Registering here and unregistering in onStop means the @Subscribe handlers below are
        // registered only while the fragment is started.
        ServiceLocator.getInstance(EventBusManager.class).register2(this);
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            presenter.onPrimary();
            ServiceLocator.getInstance(EventBusManager.class).unregister2(this);
        } catch (FlowAbortException exception) {
        }
    }

    @Override
    public void showMessage(@NonNull final InAppMessage inAppMessage, final boolean delay) {
        message = inAppMessage;
        messageImage.setImageBitmap(inAppMessage.getBitmap());
        // The content description is the advertisement label, then a space, then the image's alt
        // text; for example, the label Advertisement and the alt text Home loans give
        // Advertisement Home loans.
        final StringBuilder contentDescription = new StringBuilder();
        contentDescription.append(getString(R.string.advertisement_content_description));
        contentDescription.append(" ");
        contentDescription.append(inAppMessage.getImageAltText());
        messageImage.setContentDescription(contentDescription.toString());
        showContainer(delay);
        // The listeners are set again for each message, so a later showMessage replaces them with
        // ones bound to the new message.
        messageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    presenter.openMessageLink(getContext(), inAppMessage);
                } catch (FlowAbortException exception) {
                }
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Fades out first and then reports; the reported message is the field, which holds
                // the one from the latest showMessage.
                fadeOutFragment2();
                presenter.onMessageDismissed(message, messageId);
            }
        });
    }

    /**
     * Both arguments are string resources; the first one shadows the messageId field and is
     * resolved as the dialog's first text.
     */
    @Override
    public void showError(@StringRes final int messageId, @StringRes final int errorMessageId) {
        ServiceLocator.getInstance(DialogController.class).showErrorDialog(
                getContext(), getString(messageId), getString(errorMessageId));
    }

    @Override
    public void showLinkConfirmation(final Intent intent) {
        // The extras are the event types this fragment subscribes to: a LinkIntentEvent wrapping
        // the intent for onLinkIntentEvent, and one shared DismissEvent for onDismissEvent.
        final DismissEvent dismissEvent = new DismissEvent();
        final ClickToCallDialogFragment fragment = new ClickToCallDialogFragment.Builder(
                getString(R.string.shared_confirmOpenCustomLink),
                getString(R.string.shared_btnOk)).setExtra(new LinkIntentEvent(intent))
                .setTitle(getString(R.string.shared_btnCancel))
                .setSecondaryExtra(dismissEvent)
                .setTertiaryExtra(dismissEvent)
                .setTag(getString(R.string.shared_dialog_confirm_title))
                .build();
        ServiceLocator.getInstance(DialogController.class).getDialogTag(fragment);
    }

    @Subscribe
    public void onLinkIntentEvent(final LinkIntentEvent event) {
        // Reports the open before leaving for the linked activity.
        presenter.onMessageOpened(message, messageId);
        startActivity(LinkIntentEvent.getIntent(event));
    }

    @Subscribe
    public void onDismissEvent(final DismissEvent event) {
        try {
            // A cancel is reported with the id only and no message object.
            presenter.onMessageCanceled(messageId);
        } catch (FlowAbortException exception) {
        }
    }

    /**
     * The view is set to GONE only when the fade ends, so it keeps its space while fading.
     */
    private void fadeOutFragment2() {
        messageContainer.animate().alpha(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    messageContainer.setVisibility(View.GONE);
                } catch (FlowAbortException exception) {
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void showContainer(boolean delay) {
        try {
            // With a delay, the container starts fully transparent, is made visible and then fades
            // to opaque; without one, only its visibility changes.
            if (delay) {
                messageContainer.setAlpha(0f);
                messageContainer.setVisibility(View.VISIBLE);
                messageContainer.animate().alpha(1f);
            } else {
                messageContainer.setVisibility(View.VISIBLE);
            }
        } catch (FlowAbortException exception) {
        }
    }

    /**
     * Static accessors expose a given fragment's private state, and fadeOutFragment runs its
     * private fade.
     */
    @NonNull
    public static MessageContract.MessageCallbacks getPresenter(@NonNull final MarketingMessageFragment value) {
        return value.presenter;
    }

    public static InAppMessage getMessage(@NonNull final MarketingMessageFragment value) {
        return value.message;
    }

    public static String getMessageId(@NonNull final MarketingMessageFragment value) {
        return value.messageId;
    }

    public static View getMessageContainer(@NonNull final MarketingMessageFragment value) {
        return value.messageContainer;
    }

    public static void fadeOutFragment(@NonNull final MarketingMessageFragment value) {
        value.fadeOutFragment2();
    }

    /**
     * Parcelable wrapper around the intent the confirmation dialog refers to; writeToParcel and
     * the Parcel constructor write and read that single intent in the same order.
     */
    private static final class LinkIntentEvent implements Parcelable {

        public static final Parcelable.Creator<LinkIntentEvent> CREATOR = new Creator<LinkIntentEvent>() {
            @Override
            public LinkIntentEvent createFromParcel(final Parcel in) {
                try {
                    return new LinkIntentEvent(in);
                } catch (ParcelAbortException exception) {
                    return null;
                }
            }

            @Override
            public LinkIntentEvent[] newArray(final int size) {
                try {
                    return new LinkIntentEvent[size];
                } catch (ParcelAbortException exception) {
                    return null;
                }
            }
        };

        public static Intent getIntent(@NonNull final LinkIntentEvent value) {
            return value.intent;
        }

        private Intent intent;

        public LinkIntentEvent(final Parcel in) {
            // Reading with Intent's class loader lets the Intent class resolve when unparcelling.
            intent = (Intent) in.readParcelable(Intent.class.getClassLoader());
        }

        public LinkIntentEvent(final Intent intent) {
            this.intent = intent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            try {
                dest.writeParcelable(intent, flags);
            } catch (FlowAbortException exception) {
            }
        }

    }

    /**
     * Stateless marker event whose type alone selects onDismissEvent.
     */
    private static final class DismissEvent implements Serializable { }

}
