/*
 * Shows a layout of acknowledgement texts and rewrites the links in them, so that a tap first
 * checks for a browser and then asks for confirmation instead of opening the link at once.
 * onCreateView passes each TextView of the layout through replaceLinks. A tapped link then shows
 * either a no-browser message or a confirmation dialog that carries the view intent in an
 * IntentParcel. While the fragment is started it is registered with the event registry, and
 * onOpenLink starts the intent from any IntentParcel event it receives.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment showing the acknowledgements.
 */
public class AcknowledgementsFragment extends BaseFragment4 {

   @Inject
   private DialogService dialogService;

   private HostActivity hostActivity;

   /**
    * Static accessor that lets the anonymous span class reach the injected dialog service.
    */
   public static DialogService getDialogService(AcknowledgementsFragment fragment) {
      return fragment.dialogService;
   }

   /**
    * Replaces the URL spans of the given TextView with spans that ask for
    * confirmation before opening the link.
    *
    * @param textView the TextView to change its spans
    */
   private final void replaceLinks(TextView textView) {
      CharSequence text = textView.getText();
      // The TextView's text must be Spannable or this cast throws ClassCastException; the spans
      // are edited in place on that object.
      final Spannable spannable = (Spannable)text;
      URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);

      for(URLSpan span : spans) {
         // Positions are read before removeSpan, because once the span is detached getSpanStart
         // returns -1.
         int start = spannable.getSpanStart(span);
         int end = spannable.getSpanEnd(span);
         final String url = span.getURL();
         spannable.removeSpan(span);
         // A negative start means the span was not attached; that link is then only removed and
         // gets no replacement.
         if(start >= 0) {
            URLSpan clickableSpan = new URLSpan(url) {
               @Override
               public void onClick(View widget) {
                  Intent browserIntent = AndroidFacade.createViewUriIntent(url);

                  // If no activity can handle the view intent, only a message is shown and no
                  // dialog is opened.
                  if(!AndroidFacade.isIntentResolvable(AcknowledgementsFragment.this.getContext(), browserIntent)) {
                     DialogService service = getDialogService(AcknowledgementsFragment.this);
                     Context context = AcknowledgementsFragment.this.getContext();
                     service.showMessage(context, AcknowledgementsFragment.this.getString(R.string.shared_msgNoBrowserAvailable));
                     return;
                  }

                  // The confirmation dialog carries the intent, wrapped in an IntentParcel, as its
                  // extra; this is the same type that onOpenLink receives.
                  AlertDialogConfig.Builder dialogBuilder = new AlertDialogConfig.Builder(AcknowledgementsFragment.this.getString(R.string.shared_confirmOpenCustomLink), AcknowledgementsFragment.this.getString(R.string.shared_btnYes));
                  dialogBuilder = dialogBuilder.setExtra(new IntentParcel(browserIntent));
                  dialogBuilder = dialogBuilder.setTitle(AcknowledgementsFragment.this.getString(R.string.shared_btnNo));
                  AlertDialogConfig confirm = dialogBuilder.setTag(AcknowledgementsFragment.this.getString(R.string.shared_dialog_confirm_title)).build();
                  getDialogService(AcknowledgementsFragment.this).showDialog(confirm);
               }
            };
            // The new span covers the same start-to-end range as the one it replaces.
            spannable.setSpan(clickableSpan, start, end, 33);
         }
      }
   }

   /**
    * Receives IntentParcel events only while registered between onStart and onStop; an
    * IntentException from starting the activity is ignored.
    */
   @Subscribe
   public void onOpenLink(IntentParcel intent) {
      try {
         this.startActivity(IntentParcel.getIntent(intent));
      } catch (IntentException e) {
         ;
      }

   }

   /**
    * Returns the acknowledgements label as this fragment's primary text, or null if an
    * IntentException is thrown.
    */
   @Override
   public String getPrimaryText() {
      try {
         return this.getString(R.string.help_lblAcknowledgements);
      } catch (IntentException e) {
         return null;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_acknowledgements, container, false);
      this.hostActivity = PresenterFactory.resolveHost(this);
      this.hostActivity.setBusy(false, false, true);
      this.hostActivity.clearBusy();
      // Each child of this layout is cast to TextView, so the layout must contain only TextViews.
      LinearLayout layout = (LinearLayout)root.findViewById(R.id.acknowledgements_linear_layout);

      for(int i = 0; i < layout.getChildCount(); i++) {
         this.replaceLinks((TextView)layout.getChildAt(i));
      }

      return root;
   }

   @Override
   public void onStart() {
      try {
         // Registers after super.onStart and unregisters in onStop, so events reach the fragment
         // only while it is started.
         super.onStart();
         ServiceLocator.getInstance(EventRegistry2.class).register2(this);
      } catch (IntentException e) {
         ;
      }

   }

   @Override
   public void onStop() {
      try {
         super.onStop();
         ServiceLocator.getInstance(EventRegistry2.class).unregister2(this);
      } catch (IntentException e) {
         ;
      }

   }

   /**
    * Parcelable wrapper that lets an Intent travel as a dialog extra and as an event payload; the
    * intent is written as a nested parcelable.
    */
   static final class IntentParcel implements Parcelable {
      private final Intent intent;
      public static final Creator<IntentParcel> CREATOR;

      static {
         // Android uses CREATOR to rebuild IntentParcel objects from a Parcel; createFromParcel
         // hands the work to the Parcel constructor.
         Creator<IntentParcel> creator = null;
         try {
            creator = new Creator<IntentParcel>() {
               @Override
               public AcknowledgementsFragment.IntentParcel createFromParcel(Parcel in) {
                  AcknowledgementsFragment.IntentParcel ip = null;
                  try {
                     ip = new AcknowledgementsFragment.IntentParcel(in);
                  } catch (ParcelException e) {
                     ;
                  }

                  return ip;
               }

               @Override
               public AcknowledgementsFragment.IntentParcel[] newArray(int size) {
                  AcknowledgementsFragment.IntentParcel[] sp = null;
                  try {
                     sp = new AcknowledgementsFragment.IntentParcel[size];
                  } catch (ParcelException e) {
                     ;
                  }

                  return sp;
               }
            };
         } catch (IntentException e) {
            ;
         }
         CREATOR = creator;
      }

      public IntentParcel(Intent intent) {
         this.intent = intent;
      }

      public IntentParcel(Parcel in) {
         // Reads the intent with Intent's class loader, matching the writeParcelable call in
         // writeToParcel.
         intent = (Intent)in.readParcelable(Intent.class.getClassLoader());
      }

      public static Intent getIntent(AcknowledgementsFragment.IntentParcel intentParcel) {
         return intentParcel.intent;
      }

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         try {
            dest.writeParcelable(this.intent, flags);
         } catch (IntentException e) {
            ;
         }

      }
   }
}
