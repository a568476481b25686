/*
 * Shows a failure screen whose message comes from web service responses stored in SessionState2.
 * onCreateView inflates the layout once, registers the fragment and activity with SessionState2,
 * opens the shared preferences and calls initControls. initControls starts from the transfer
 * response's status code, falls back to its message data, then lets create-contact and
 * edit-contact errors replace that text. The chosen text decides whether the CSR phone line is
 * shown. The done button starts a POST through ManageProfileAsyncHelper, removes three session
 * attributes and clears the preferences; onResume sets the toolbar and disables home-up each time.
 */
package com.pridalia.popmoney.fragment;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.ContactList;
import com.pridalia.common.dto.CreateContactsWSRs;
import com.pridalia.common.dto.CreateTransferWithRiskMitigationWSRs;
import com.pridalia.common.dto.EditContactsWSRs;
import com.pridalia.common.dto.MessageData;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.Status;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.ManageProfileAsyncHelper;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.ViewHelper;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

public class SendMoneyFailure extends TouchBankingFragment {
  /**
   * Cached inflated layout; once it is set, onCreateView returns it without repeating setup, so
   * initControls runs once per fragment instance.
   */
  private View rootView;
  /**
   * Opened in onCreateView and kept only so the done button can clear it.
   */
  private SharedPreferences sharedPreferences;
  /**
   * True when the chosen message contains one of the marker strings checked in initControls; it
   * then hides the CSR phone line.
   */
  private boolean hideCsrPhone;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Later calls, such as when the view is recreated, reuse the same view and its listeners
    // instead of inflating again.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.pop_sendmoney_failure, container, false);
      SessionState2.getInstance().setCurrentActivity(getActivity());
      SessionState2.getInstance().setCurrentFragment(this);
      BankingUtils.prepareActivity(getActivity());
      BankingUtils.prepareView(getActivity(), rootView);
      // Mode 0 is Context.MODE_PRIVATE.
      sharedPreferences = getActivity().getSharedPreferences(XorStrings.getChars(1925, ""), 0);
      initControls();
    }
    return rootView;
  }

  private void initControls() {
    try {
      // Reset before the checks below, since only they may set it to true.
      hideCsrPhone = false;

      // May be absent from the session; the guard before the status code lookup checks for null
      // before any field is read.
      CreateTransferWithRiskMitigationWSRs objCreateTransferWithRiskMitigationWSRs = (CreateTransferWithRiskMitigationWSRs) SessionState2
          .getInstance().getAttribute(
              XorStrings.getChars(-44, ""));

      PridaliaCustomTextview failureHeader = (PridaliaCustomTextview) rootView
          .findViewById(R.id.failureHeader);
      PridaliaCustomTextview failureMessage = (PridaliaCustomTextview) rootView
          .findViewById(R.id.failureMessage);
      PridaliaCustomTextview csrPhoneNumber = (PridaliaCustomTextview) rootView
          .findViewById(R.id.csrPhoneNumber);

      Resources res = getResources();
      String failureHeaderText = res.getString(R.string.send_money_failure_text);
      // Fills a placeholder in the header resource with a session attribute, which the cast
      // requires to be a String.
      failureHeaderText = failureHeaderText.replace(XorStrings.getChars(48, ""),
          (String) SessionState2.getInstance().getAttribute(R$1.toString("", 135)));
      failureHeader.setText(failureHeaderText);
      // Each source below may overwrite this; if it is still blank at the end, the generic
      // empty-response text is used.
      String contactStatusMsg = "";

      CreateContactsWSRs objCreateContactsWSRs = (CreateContactsWSRs) SessionState2.getInstance()
          .getAttribute(XorStrings.getChars(11, ""));

      EditContactsWSRs objEditContactsWSRs = (EditContactsWSRs) SessionState2.getInstance()
          .getAttribute(R$1.toString("", 95));

      // The status code mapping runs only when the response holds at least one MessageData entry,
      // even though the mapped branches use fixed resource strings instead.
      if (!BankingUtils.isNull(objCreateTransferWithRiskMitigationWSRs)
          && !BankingUtils.isNull(objCreateTransferWithRiskMitigationWSRs.getStatus())
          && !BankingUtils.isNull(objCreateTransferWithRiskMitigationWSRs.getStatus()
              .getStatusDetail())
          && !BankingUtils.isEmptyList(objCreateTransferWithRiskMitigationWSRs.getStatus()
              .getStatusDetail().getMessageData())) {
        String statusCode = objCreateTransferWithRiskMitigationWSRs.getStatus()
            .getStatusCode();

        // Codes are matched case-insensitively and the first matching branch wins; a blank code
        // skips every branch and falls through to the message data loop.
        if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(759, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_directed_9003_non_severe_error_msg);

        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(163, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_directed_9005_admin_severe_error_msg);

        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(663, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_directed_9004_severe_error_msg);

        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(-19, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_credit_email_or_phone_withad_admin_error_msg);

        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(108, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_credit_admin_error_msg);
        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(777, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_credit_non_severe_error_msg);
        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(4, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_credit_severe_error_msg);
        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(4, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_credit_email_or_phone_withad_severe_error_msg);

        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(XorStrings.getChars(81, ""))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_credit_email_or_phone_withad_non_severe_error_msg);
        } else if (!BankingUtils.isBlank(statusCode)
            && statusCode.equalsIgnoreCase(R$1.toString("", 1665))) {
          contactStatusMsg = getResources().getString(
              R.string.sender_credit_email_or_phone_withad_admin_error_msg);
        } else {
          // When no code matched, the first non-blank message description is used as is, and the
          // loop stops there.
          for (MessageData msgData : objCreateTransferWithRiskMitigationWSRs.getStatus()
              .getStatusDetail().getMessageData()) {

            if (!BankingUtils.isBlank(msgData.getMessgaeDesc())) {
              contactStatusMsg = msgData.getMessgaeDesc();
              // A description containing this marker hides the CSR phone line.
              if (contactStatusMsg.contains(R$1.toString("", -82))) {
                hideCsrPhone = true;
              }
              break;
            }
          }
        }
      }

      // for create contact web service
      if (!BankingUtils.isNull(objCreateContactsWSRs)) {
        // Only the first contact in the list is examined.
        if (!BankingUtils.isNull(objCreateContactsWSRs.getContactList())
            && !BankingUtils.isEmptyArray(objCreateContactsWSRs.getContactList().getContact())
            && !BankingUtils.isNull(objCreateContactsWSRs.getContactList().getContact()[0])) {
          final ContactList contactList = objCreateContactsWSRs.getContactList();
          String errorMessage = contactFailureMessage(contactList.getContact()[0]);
          if (!BankingUtils.isBlank(errorMessage)) {
            contactStatusMsg = errorMessage;
          }
        }
      }

      // for edit contact webservice
      if (!BankingUtils.isNull(objEditContactsWSRs)) {
        if (!BankingUtils.isNull(objEditContactsWSRs.getContactList())
            && !BankingUtils.isEmptyArray(objEditContactsWSRs.getContactList().getContact())
            && !BankingUtils.isNull(objEditContactsWSRs.getContactList().getContact()[0])) {
          final ContactList contactList = objEditContactsWSRs.getContactList();
          String errorMessage = contactFailureMessage(contactList.getContact()[0]);
          if (!BankingUtils.isBlank(errorMessage)) {
            contactStatusMsg = errorMessage;
          }
        }
      }

      // This second marker check applies to whichever message won, including contact errors.
      if (contactStatusMsg.contains(R$1.toString("", 139))) {
        hideCsrPhone = true;
      }
      if (BankingUtils.isBlank(contactStatusMsg)) {
        contactStatusMsg = getResources().getString(
            R.string.send_money_failure_empty_response);
      }

      failureMessage.setText(contactStatusMsg);

      // The phone line is built from a text template whose placeholder is replaced by a property
      // read from the PopSsoData session attribute.
      if (!hideCsrPhone) {
        csrPhoneNumber.setVisibility(View.VISIBLE);
        String csrPhoneFailureMsg = XorStrings.getChars(148, "");
        csrPhoneFailureMsg = csrPhoneFailureMsg.replace(
            R$1.toString("", 255),
            BankingUtils.getCePropertyValue(
                (PopSsoData) SessionState2.getInstance().getAttribute(
                    R$1.toString("", 37)),
                R$1.toString("", 1173)));
        csrPhoneNumber.setText(csrPhoneFailureMsg);
      } else {
        csrPhoneNumber.setVisibility(View.GONE);
      }

      // on done button click
      PridaliaCustomButton done = (PridaliaCustomButton) rootView
          .findViewById(R.id.primaryButton);
      // Reset before the label is set so the shared button starts from its default state.
      ViewHelper.resetButton(done);
      done.setText(getResources().getString(R.string.pop_sendmoney_doneBtnText));

      done.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // reset stringArgs
          stringArgs.clear();
          // call service
          ManageProfileAsyncHelper mProfileAsyncHelper = new ManageProfileAsyncHelper(
              SendMoneyFailure.this, XorStrings.getChars(143, ""), SendMoney.class,
              XorStrings.getChars(5, ""), PopWebServiceClient.RequestMethod.POST);
          // A single empty list is passed as the sole execute argument.
          mProfileAsyncHelper.execute(new ArrayList[] { new ArrayList() });

          // The three session attributes and the preferences are cleared right after execute is
          // called, in the same click handler.
          SessionState2.getInstance().removeAttribute(XorStrings.getChars(15, ""));

          SessionState2.getInstance().removeAttribute(XorStrings.getChars(4, ""));

          SessionState2.getInstance().removeAttribute(R$1.toString("", -40));

          // Clears the preferences opened in onCreateView.
          BankingUtils.clearPreferences(sharedPreferences);
        }
      });
    } catch (SendMoneyFailure$NullPointerException e) {
    }
  }

  /**
   * This method will return the error message for create contact and edit contact
   */
  public String contactFailureMessage(Contact contact) {
    // Sources are tried in order: first phone token, then first email token, then the contact's
    // own status; a source counts only when BankingUtils.parseIntSafe turns its status code into a
    // value above zero, so a code of 2 qualifies and 0 does not. Returns an empty string when no
    // source qualifies, which leaves the caller's message unchanged.
    String contactStatusMsg = "";
    if (!BankingUtils.isNull(contact.getPhoneTokenList())
        && !BankingUtils.isEmptyArray(contact.getPhoneTokenList().getPhoneToken())
        && !BankingUtils.isNull(contact.getPhoneTokenList().getPhoneToken()[0])
        && !BankingUtils.isNull(contact.getPhoneTokenList().getPhoneToken()[0]
            .getStatus())
        && BankingUtils.parseIntSafe(contact.getPhoneTokenList().getPhoneToken()[0]
            .getStatus().getStatusCode()) > 0) {
      Status status = contact.getPhoneTokenList().getPhoneToken()[0].getStatus();
      // Starts from the status description, but each MessageData entry overwrites it, so the last
      // entry's description is returned, even if it is blank.
      contactStatusMsg = status.getStatusDesc();
      if (status.getStatusDetail() != null
          && !BankingUtils.isEmptyList(status.getStatusDetail()
              .getMessageData())) {
        for (MessageData msgData : status.getStatusDetail()
            .getMessageData()) {
          contactStatusMsg = msgData.getMessgaeDesc();
        }
      }
    } else if (!BankingUtils.isNull(contact.getEmailTokenList())
        && !BankingUtils.isEmptyArray(contact.getEmailTokenList().getEmailToken())
        && !BankingUtils.isNull(contact.getEmailTokenList().getEmailToken()[0])
        && !BankingUtils.isNull(contact.getEmailTokenList().getEmailToken()[0]
            .getStatus())
        && BankingUtils.parseIntSafe(contact.getEmailTokenList().getEmailToken()[0]
            .getStatus().getStatusCode()) > 0) {
      Status status = contact.getEmailTokenList().getEmailToken()[0].getStatus();
      // Same rule as for phone tokens: the last message data entry, if any, replaces the status
      // description.
      contactStatusMsg = status.getStatusDesc();
      if (status.getStatusDetail() != null
          && !BankingUtils.isEmptyList(status.getStatusDetail()
              .getMessageData())) {
        for (MessageData msgData : status.getStatusDetail()
            .getMessageData()) {
          contactStatusMsg = msgData.getMessgaeDesc();
        }
      }
    } else if (!BankingUtils.isNull(contact.getStatus())
        && BankingUtils.parseIntSafe(contact.getStatus().getStatusCode()) > 0) {
      // Reached only when neither token qualified; no message data is consulted at this level.
      contactStatusMsg = contact.getStatus().getStatusDesc();
    }

    return contactStatusMsg;
  }

  // handling Back button Press
  @Override
  public void onBackPress() {
    // do nothing
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the title and disabled home-up are restored each time the fragment
    // returns to the foreground.
    this.setupToolbar(
        rootView,
        getResources()
            .getString(R.string.pop_confirmation));
    BankingUtils.setHomeUpEnabled(getActivity(), false);
  }
}
