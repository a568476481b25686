/*
 * Builds the confirmation screen shown after a payment is received. The title, the message and the
 * transaction id all come from the shared SessionState2 singleton, and so do the rows listing
 * other payments. onCreateView inflates the layout once, reads its session data and calls
 * processResultList, which decides whether depositUserList runs. depositUserList adds one text row
 * per qualifying payment through doSuccessProcess and createTextView. The Done button returns the
 * user to a freshly shown Overview.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.Payment;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.AppState;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.BillPayUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.ResourceUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReceivePaymentSuccess extends TouchBankingFragment {
    /**
     * Set only inside the try block of onCreateView; if that block throws before assigning them,
     * they keep their earlier value, which starts as null.
     */
    public String titleText;
    public String messageText;
    /**
     * Cached after the first inflate so a later onCreateView returns the same view instead of
     * rebuilding it.
     */
    private View rootView;
    private PopSsoData ssoData;
    private PridaliaCustomTextview adTextView;
    private PridaliaCustomLinearlayout adListLayout;

    /**
     * Decides whether to list other payments, based on a filtered payment list and a stored
     * parent-screen name from the session.
     */
    private void processResultList() {
        List<Payment> dtoList = (List<Payment>) SessionState2.getInstance().getAttribute(XorStrings.getChars(104, ""));
        List<Payment> processingList = null;
        // processingList stays null unless isEmptyList reports the session list non-empty; it then
        // holds only payments whose type matches one fixed value, compared case-insensitively.
        if (!BankingUtils.isEmptyList(dtoList) && dtoList.size() >= 1) {
            processingList = new ArrayList<>();
            for (Payment pDto : dtoList) {
                if (XorStrings.getChars(165, "").equalsIgnoreCase(pDto.getPaymentType())) {
                    processingList.add(pDto);
                }
            }
        }
        // depositUserList runs in two cases: the parent name matches the first value and no
        // payment of the filtered type exists, or the parent name matches the second value. A
        // blank or other name returns without listing anything.
        String parentFragment = (String) SessionState2.getInstance().getAttribute(R$1.toString("", 5));
        if (!BankingUtils.isBlank(parentFragment) &&
                parentFragment.equalsIgnoreCase(R$1.toString("", -91))) {
            if (!BankingUtils.isEmptyList(processingList) && processingList.size() > 0) {
                return;
            }
        } else if (BankingUtils.isBlank(parentFragment) ||
                !parentFragment.equalsIgnoreCase(XorStrings.getChars(192, ""))) {
            return;
        }
        depositUserList();
    }

    /**
     * This function lists all the deposited transactions for the selected user.
     */
    private void depositUserList() {
        // Relies on ssoData, which onCreateView reads from the session before it calls
        // processResultList.
        List<Payment> paymentList = Arrays.asList(ssoData.getGetPaymentsWSRs().getPayment());
        if (!BankingUtils.isEmptyList(paymentList)) {
            for (final Payment paymentDto : paymentList) {
                boolean isValidUser = false;
                // The status must be non-null because trim is called on it; surrounding spaces are
                // ignored, and either of two status values marks the user as valid.
                if (XorStrings.getChars(44, "").equals(paymentDto.getRecTokenValidationStatus().trim())) {
                    isValidUser = true;
                } else if (R$1.toString("", 1239).equals(paymentDto.getRecTokenValidationStatus().trim())) {
                    isValidUser = true;
                }
                String emailID = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(31, ""));
                // Skips the payment whose id equals the transaction stored in the session. The
                // cast unboxes the attribute, so it must hold an Integer.
                if (paymentDto.getTransactionId() != (int) SessionState2.getInstance().getAttribute(XorStrings.getChars(-43, ""))) {
                    if (isValidUser) {
                        // A validated payment is listed only when it was sent to the email address
                        // stored in the session.
                        if (!BankingUtils.isBlank(emailID) && emailID.equals(paymentDto.getSendEmailTo())) {
                            adTextView.setVisibility(View.VISIBLE);
                            doSuccessProcess(paymentDto);
                        }
                    } else {
                        // A payment that is not validated is listed only when it needs no one-time
                        // password.
                        if (!paymentDto.getOtpneeded()) {
                            adTextView.setVisibility(View.VISIBLE);
                            doSuccessProcess(paymentDto);
                        }
                    }

                }

            }
        }
    }

    /**
     * Payments with a null name or amount add no row.
     */
    private void doSuccessProcess(Payment paymentDto) {
        if (paymentDto != null && paymentDto.getPersonName() != null && paymentDto.getTransferAmount() != null) {
            StringBuilder buf = new StringBuilder("");
            // The amount value is turned into a string, parsed with parseDoubleSafe and formatted,
            // so the row reads as the formatted amount, a lowercased connecting word and then the
            // person's name.
            buf.append(BankingUtils.formatAmount(Double.valueOf(BankingUtils.parseDoubleSafe(paymentDto.getTransferAmount().getValue().toString()))));
            buf.append(" " + R$1.toString("", 6).toLowerCase() + " ");
            buf.append(paymentDto.getPersonName());
            adListLayout.addView(createTextView(paymentDto, buf));
        }
    }

    private PridaliaCustomTextview createTextView(final Payment paymentDto, StringBuilder buf) {
        PridaliaCustomTextview itemText = new PridaliaCustomTextview(getActivity());
        itemText.setText(buf.toString());
        itemText.setTextColor(ResourceUtils.getColor(getResources(), R.color.list_item_detail, getActivity()));
        // Long rows are cut with an ellipsis at the end instead of wrapping.
        itemText.setEllipsize(TextUtils.TruncateAt.END);
        return itemText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the cached view and skip
        // all setup below, so rows are never added twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pop_todo_receive_payment_success, null);
        } else {
            return rootView;
        }

        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        // Both widgets and ssoData must be assigned before processResultList, which reads all
        // three.
        adListLayout = ((PridaliaCustomLinearlayout) rootView.findViewById(R.id.receive_ad_list));
        ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(XorStrings.getChars(92, ""));
        adTextView = (PridaliaCustomTextview) rootView.findViewById(R.id.receive_ad_txt);
        adTextView.setVisibility(View.GONE);
        processResultList();
        BankingUtils.prepareActivity(getActivity());
        BankingUtils.prepareView(getActivity(), rootView);

        // Any exception in this block is logged by the catch; the header and message then show
        // titleText and messageText as they stood before.
        try {
            DebugLog2.logVerbose(XorStrings.getChars(5, ""), SessionState2.getInstance().getAttribute(XorStrings.getChars(3, "")).toString());

            // a missing attribute throws here and is logged by the catch below
            if (!SessionState2.getInstance().getAttribute(R$1.toString("", 319)).equals(null)) {
                // Chooses the wording from a stored date: the immediate-payment strings when that
                // date is today, otherwise the scheduled-payment strings.
                if (BankingUtils.isToday(SessionState2.getInstance().getAttribute(XorStrings.getChars(517, "")).toString())) {
                    String title = getResources().getString(R.string.immidiate_payment_msg_title);
                    // Each replace swaps a placeholder in the resource string for a session value.
                    titleText = title.replace(XorStrings.getChars(12, ""), (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(275, "")));

                    String message = getResources().getString(R.string.immidiate_payment_msg);
                    message = message.replace(XorStrings.getChars(1225, ""), (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(215, "")));
                    messageText = message.replace(XorStrings.getChars(5, ""), (String) SessionState2.getInstance().getAttribute(R$1.toString("", 19)));
                } else {
                    String title = getResources().getString(R.string.payment_msg_title);
                    titleText = title.replace(XorStrings.getChars(-32, ""), (String) SessionState2.getInstance().getAttribute(R$1.toString("", -26)));

                    // The scheduled message fills three placeholders in turn, each replace working
                    // on the result of the one before.
                    String message = getResources().getString(R.string.payment_msg);
                    message = message.replace(XorStrings.getChars(3, ""), (String) SessionState2.getInstance().getAttribute(R$1.toString("", 6)));
                    message = message.replace(XorStrings.getChars(182, ""), (String) SessionState2.getInstance().getAttribute(R$1.toString("", 1037)));
                    messageText = message.replace(XorStrings.getChars(94, ""), (String) SessionState2.getInstance().getAttribute(R$1.toString("", 18)));

                }
            }

        } catch (Exception e) {
            DebugLog2.logVerbose
                    (
                            XorStrings.getChars(1287, ""),
                            new StringBuilder().append(R$1.toString("", 191)).append(e.toString()).toString()
                    );
        }

        PridaliaCustomTextview title = (PridaliaCustomTextview) rootView.findViewById(R.id.paymentSuccessHeader);
        title.setText(titleText);

        PridaliaCustomTextview msg = (PridaliaCustomTextview) rootView.findViewById(R.id.paymentSuccessMsg);
        msg.setText(messageText);

        PridaliaCustomTextview tranID =(PridaliaCustomTextview)rootView.findViewById(R.id.transactionId);
        String tranString=getResources().getString(R.string.payment_trans_id);
        // String.valueOf writes the text "null" when the attribute is missing, rather than
        // throwing.
        tranString=tranString.replace(XorStrings.getChars(22, ""),String.valueOf(SessionState2.getInstance().getAttribute(XorStrings.getChars(2065, ""))));
        tranID.setText(tranString);
        PridaliaCustomButton okButton = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
        ValidationUtils2.resetButton(okButton);
        okButton.setText((getResources().getString(R.string.pop_todo_done_btnLabel)));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Uses the activity held by AppState, not getActivity(), and returns quietly when
                // either is missing.
                currentActivity = AppState.getInstance().getActivity();
                if (!BillPayUtils.isNull(AppState.getInstance()) &&
                        !BillPayUtils.isNull((Object) AppState.getInstance().getActivity())) {
                    if (BillPayUtils.isNull((Object) currentActivity)) {
                        return;
                    }
                    // Hides the soft keyboard only if some view in the activity has focus.
                    View view = !BillPayUtils.isNull((Object) currentActivity.getCurrentFocus())
                            ? currentActivity.getCurrentFocus() : null;
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(R$1.toString("", 2205));
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    FragmentManager fm = currentActivity.getSupportFragmentManager();
                    // Pops every back-stack entry up to and including the one named after
                    // Overview, then shows a new Overview instance.
                    fm.popBackStack(Overview.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    showFragment(currentActivity, new Overview());
                }
            }
        });
        return rootView;
    }

    /**
     * Overrides the inherited hook with an empty body, so this screen adds no back handling of its
     * own.
     */
    @Override
    public void onBackPress() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar title is set again and the home-up arrow stays
        // disabled.
        setupToolbar(rootView, getResources().getString(R.string.pop_todo_receivePayment_Success));
        BankingUtils.setHomeUpEnabled(getActivity(), false);
    }

}
