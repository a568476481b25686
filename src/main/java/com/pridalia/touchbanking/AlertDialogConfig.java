/*
 * Builds a configurable alert dialog fragment and turns the user's choices into analytics and
 * tracker events. Builder, or DialogBuilder on top of it, gathers strings, up to three event
 * objects and a cancelable flag. Its build method goes through newInstance and create, which pack
 * them into the fragment's argument Bundle. onCreateDialog later reads that Bundle to make an
 * AlertDialog whose button, key and show listeners call back into onPositiveClick,
 * onNegativeClick, onKeyDismiss and onShowDialog. Those handlers fetch an event object from the
 * same Bundle and post it to the injected eventTracker when one is present. A contact number
 * inside the message becomes a tap-to-call link when it can be dialled.
 */
package com.pridalia.touchbanking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.io.Serializable;

public class AlertDialogConfig extends DialogFragment {
    /**
     * Set by injectMembers in onCreate, before onCreateDialog builds the dialog whose handlers use
     * it through reportEvent.
     */
    @Inject
    private EventRegistry2 eventTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Injection follows super.onCreate, so eventTracker is ready before the dialog and its
            // listeners exist.
            InjectorHolder.getInjector().injectMembers(this);
        } catch (DialogException4 e) {}
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires the Bundle set by create; every read below uses it without a null check.
        Bundle arguments = getArguments();
        String message = null;
        // The guard always holds, so the message is always read; it stays null when the key is
        // absent, and buildLinkedMessage then returns null.
        if(Integer.parseInt("0") == 0) { message = arguments.getString(StringDecoder.getChars(45, "")); }
        // The number to link comes from a shared string resource, not from the arguments.
        String contactNumber = getString(com.pridalia.coremodule.R.string.shared_contactNumber);

        // The contact number is only made clickable when it appears in the message and can be dialled
        final boolean linked = PhoneValidator.containsText(message, contactNumber)
                && PhoneValidator.isValidPhone(getContext(), contactNumber) &&
                IntentFactory.isIntentResolvable(getContext(), IntentFactory.createDataIntent(contactNumber));
        boolean cancelable = false;
        // A missing value leaves the fragment non-cancelable; a back-key release is still handled
        // by the key listener set below.
        if(Integer.parseInt("0") == 0) { cancelable = arguments.getBoolean(StringDecoder.getChars(175, ""), false); }
        setCancelable(cancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if(Integer.parseInt("0") == 0) { builder.setTitle(arguments.getString(StringDecoder.getChars(3, "")));
        // The message carries a clickable span over the contact number only when linked is true.
        builder.setMessage(buildLinkedMessage(message, contactNumber, linked)); }

        // Taps reach onPositiveClick through PositiveClickListener, together with this same
        // Bundle.
        if(Integer.parseInt("0") == 0) { builder.setPositiveButton(arguments.getString(R$1.toString("", 6)),
                new PositiveClickListener(this, arguments)); }
        String negativeButtonText = arguments.getString(StringDecoder.getChars(3, ""));
        // Without negative text the dialog shows only the positive button.
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, new NegativeClickListener(this, arguments));
        }

        AlertDialog dialog = builder.create();
        // Lets onKeyDismiss see back-key events and dismiss the dialog itself.
        if(Integer.parseInt("0") == 0) { dialog.setOnKeyListener(new KeyDismissListener(this, arguments)); }
        // Link setup waits until show time, when the dialog's message view can be found.
        dialog.setOnShowListener(new ShowListener(this, linked, dialog));
        return dialog;
    }

    /**
     * For a linked message, records an analytics state and gives the message TextView a
     * LinkMovementMethod, without which the URLSpan would not react to taps.
     */
    public final void onShowDialog(boolean linked, AlertDialog dialog, DialogInterface dialogInterface1) {
        if (linked) {
            AnalyticsEvent eventTypeYouWantToAnalyse = new AnalyticsEvent(
                    getString(com.pridalia.coremodule.R.string.analytics_state_clicktocall_error_popup),null);
            AnalyticsTracker.track(eventTypeYouWantToAnalyse);
            TextView messageTextView = (TextView) dialog.findViewById(android.R.id.message);
            if (messageTextView != null) {
                messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Looks up the positive event object in the arguments and posts it; nothing is posted when
     * none was stored.
     */
    public final void onPositiveClick(Bundle arguments, DialogInterface dialogInterface1, int which) {
        try {
            reportEvent(getBundleValue(arguments, R$1.toString("", 4)));
        } catch (DialogException4 e) {}
    }

    /**
     * Same as onPositiveClick, but with the negative event key.
     */
    public final void onNegativeClick(Bundle arguments, DialogInterface dialogInterface1, int which) {
        try {
            reportEvent(getBundleValue(arguments, R$1.toString("", 72)));
        } catch (DialogException4 e) {}
    }

    /**
     * Handles only the back key on release: it dismisses, reports the dismiss event and returns
     * true to consume it. Other keys, and the press half of back, return false so default handling
     * continues.
     */
    public final boolean onKeyDismiss(Bundle arguments, DialogInterface dialogInterface1, int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                reportEvent(getBundleValue(arguments, R$1.toString("", 9)));
                return true;
            }
        } catch (DialogException4 e) {}
        return false;
    }

    /**
     * Bundle.get yields null for an absent key, which reportEvent then ignores.
     */
    private final Object getBundleValue(Bundle bundle, String key) {
        try {
            return bundle.get(key);
        } catch (DialogException4 e) {
            return null;
        }
    }

    /**
     * Returns the message as a SpannableString and links the first occurrence of phoneNumber when
     * linked. Example: for the message "Call 0800 123 now" and the number "0800 123", start is 5,
     * length is 8 and end is 13, so characters 5 to 12 form the link.
     */
    private final SpannableString buildLinkedMessage(String message, final String phoneNumber, boolean linked) {
        if (message == null) {
            return null;
        }
        try {
            if (linked) {
                int start = message.indexOf(phoneNumber);
                // Placeholder only; the always-true guard replaces it with the number's length.
                int length = 1;
                if (Integer.parseInt("0") == 0) {
                    length = phoneNumber.length();
                }
                int end = start + length;
                SpannableString linkedMessage = SpannableString.valueOf(message);
                // The URL is a fixed prefix followed by the number. A click first records an
                // analytics action asynchronously, then URLSpan.onClick opens that URL.
                linkedMessage.setSpan(new URLSpan(R$1.toString("", 3) + phoneNumber) {
                    @Override
                    public void onClick(View widget) {
                        try {
                            AnalyticsEvent eventTypeYouWantToAnalyse = new AnalyticsEvent(getString(com.pridalia.coremodule.R.string.analytics_action_click_call_button), null);
                            AnalyticsTracker.trackAsync(eventTypeYouWantToAnalyse);
                            super.onClick(widget);
                        } catch (DialogException4 e) {}
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return linkedMessage;
            }
            // When not linked, returns the same text without spans.
            return SpannableString.valueOf(message);
        } catch (DialogException4 e) {
            return null;
        }
    }

    /**
     * Null means the event key was absent from the arguments, so nothing is posted.
     */
    private final void reportEvent(Object event) {
        if (event != null) {
            eventTracker.postEvent(event);
        }
    }

    /**
     * Collects dialog settings and hands them to newInstance, with each setter returning this for
     * chaining. Fields that are never set stay null, and cancelable stays false.
     */
    public static final class Builder {
        private Object extra;
        private Object secondaryExtra;
        private Object tertiaryExtra;
        private String title;
        private String subtitle;
        private String message;
        private String tag;
        private boolean cancelable;

        public Builder(String title, String message) {
            this.title = title;
            this.message = message;
        }

        /**
         * Stores into subtitle; the title field is set only by the constructor.
         */
        public Builder setTitle(String subtitle) {
            try {
                this.subtitle = subtitle;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        /**
         * The Parcelable and Serializable overloads share one Object field, so the last call of
         * either wins; putArgument later picks the Bundle method by runtime type.
         */
        public Builder setExtra(Parcelable extra) {
            try {
                this.extra = extra;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        public Builder setSecondaryExtra(Parcelable secondaryExtra) {
            try {
                this.secondaryExtra = secondaryExtra;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        public Builder setTertiaryExtra(Parcelable tertiaryExtra) {
            try {
                this.tertiaryExtra = tertiaryExtra;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        public Builder setExtra(Serializable extra) {
            try {
                this.extra = extra;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        public Builder setSecondaryExtra(Serializable secondaryExtra) {
            try {
                this.secondaryExtra = secondaryExtra;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        public Builder setTertiaryExtra(Serializable tertiaryExtra) {
            try {
                this.tertiaryExtra = tertiaryExtra;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        public Builder setTag(String tag) {
            try {
                this.tag = tag;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        /**
         * Left false when never called.
         */
        public Builder setCancelable2(boolean cancelable) {
            try {
                this.cancelable = cancelable;
                return this;
            } catch (DialogException4 e) {
                return null;
            }
        }

        /**
         * Passes every field to newInstance; the always-true guards leave title and extra as they
         * were set.
         */
        public AlertDialogConfig build() {
            String tag = this.tag;
            String title = null;
            Object extra = null;
            if(Integer.parseInt("0") == 0) { title = this.title; }
            String message = this.message;
            String subtitle = this.subtitle;
            if(Integer.parseInt("0") == 0) { extra = this.extra; }
            Object secondaryExtra = this.secondaryExtra;
            Object tertiaryExtra = this.tertiaryExtra;
            return newInstance(tag, title, message, subtitle, extra, secondaryExtra, tertiaryExtra,
                    cancelable);
        }
    }

    /**
     * Builder with plain names over Builder: the dialog title goes in the tag slot, the negative
     * button text in the subtitle slot, the positive event in extra and the dismiss event in
     * tertiaryExtra (as AppRatingPrompt fills them).
     */
    public static final class DialogBuilder {
        private final Builder builder;

        /**
         * message fills Builder's title parameter and positiveButtonText fills its message
         * parameter.
         */
        public DialogBuilder(String message, String positiveButtonText) {
            builder = new Builder(message, positiveButtonText);
        }

        public DialogBuilder setTitle(String title) {
            builder.setTag(title);
            return this;
        }

        public DialogBuilder setNegativeButton(String negativeButtonText) {
            builder.setTitle(negativeButtonText);
            return this;
        }

        public DialogBuilder setPositiveEvent(Serializable event) {
            builder.setExtra(event);
            return this;
        }

        public DialogBuilder setNegativeEvent(Serializable event) {
            builder.setSecondaryExtra(event);
            return this;
        }

        public DialogBuilder setDismissEvent(Serializable event) {
            builder.setTertiaryExtra(event);
            return this;
        }

        public AlertDialogConfig build() {
            return builder.build();
        }
    }

    /**
     * Also accepts arbitrary Objects as extras; one that is neither Serializable nor Parcelable
     * makes putArgument throw IllegalArgumentException, which is not caught here.
     */
    public static AlertDialogConfig newInstance(String tag, String title, String message, String subtitle,
                                                Object extra, Object secondaryExtra, Object tertiaryExtra,
                                                boolean cancelable) {
        try {
            return create(tag, title, message, subtitle, extra, secondaryExtra, tertiaryExtra,
                    cancelable);
        } catch (DialogException4 e) {
            return null;
        }
    }

    /**
     * Null values are skipped, so the key stays absent. Serializable is tested first, so an object
     * that is both goes in with putSerializable.
     */
    private static void putArgument(Bundle bundle, String key, Object value) {
        if (value == null) {
            return;
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable)value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable)value);
        } else {
            throw new IllegalArgumentException(key + StringDecoder.getChars(-111, ""));
        }
    }

    /**
     * Packs all settings into one Bundle set as the fragment's arguments, which the framework
     * keeps across fragment recreation. Strings are stored even when null, while null extras are
     * left out.
     */
    private static AlertDialogConfig create(String tag, String title, String message, String subtitle,
                                            Object extra, Object secondaryExtra, Object tertiaryExtra,
                                            boolean cancelable) {
        Bundle bundle = new Bundle();
        if(Integer.parseInt("0") == 0) { bundle.putString(R$1.toString("", -108), tag);
        bundle.putString(StringDecoder.getChars(19, ""), title);
        bundle.putString(StringDecoder.getChars(4, ""), message);
        bundle.putString(R$1.toString("", 4), subtitle);
        putArgument(bundle, StringDecoder.getChars(2501, ""), extra);
        putArgument(bundle, R$1.toString("", 110), secondaryExtra);
        putArgument(bundle, StringDecoder.getChars(-96, ""), tertiaryExtra);
        bundle.putBoolean(R$1.toString("", 1645), cancelable); }
        AlertDialogConfig fragment = new AlertDialogConfig();
        fragment.setArguments(bundle);
        return fragment;
    }

}
