/*
 * Makes a confirmation dialog of this subclass type from an AlertDialogConfig setup. Each setter
 * passes its value to a wrapped AlertDialogConfig.Builder, and build copies that builder's
 * arguments into a new instance of this class.
 */
package com.pridalia.touchbanking;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * The confirmation dialog of AlertDialogConfig under the name most screens use: a message with a
 * positive and a cancel button, posting the matching extra on the bus when a button is pressed.
 */
public class ClickToCallDialogFragment extends AlertDialogConfig {

    public static final class Builder {
        /**
         * Every setter writes to this wrapped builder, so values set here end up in the built
         * dialog's arguments.
         */
        private final AlertDialogConfig.Builder config;

        public Builder(String message, String buttonText) {
            config = new AlertDialogConfig.Builder(message, buttonText);
        }

        public Builder setTitle(String title) {
            config.setTitle(title);
            return this;
        }

        public Builder setExtra(Parcelable extra) {
            config.setExtra(extra);
            return this;
        }

        /**
         * Each extra has a Parcelable and a Serializable overload, so the caller's static type
         * picks how it is stored.
         */
        public Builder setExtra(Serializable extra) {
            config.setExtra(extra);
            return this;
        }

        public Builder setSecondaryExtra(Parcelable extra) {
            config.setSecondaryExtra(extra);
            return this;
        }

        public Builder setSecondaryExtra(Serializable extra) {
            config.setSecondaryExtra(extra);
            return this;
        }

        public Builder setTertiaryExtra(Parcelable extra) {
            config.setTertiaryExtra(extra);
            return this;
        }

        public Builder setTertiaryExtra(Serializable extra) {
            config.setTertiaryExtra(extra);
            return this;
        }

        public Builder setTag(String tag) {
            config.setTag(tag);
            return this;
        }

        public ClickToCallDialogFragment build() {
            ClickToCallDialogFragment fragment = new ClickToCallDialogFragment();
            // Builds an AlertDialogConfig only to take its arguments; that instance is then
            // dropped.
            fragment.setArguments(config.build().getArguments());
            return fragment;
        }
    }
}
