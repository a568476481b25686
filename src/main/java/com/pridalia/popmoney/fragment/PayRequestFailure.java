package com.pridalia.popmoney.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

public class PayRequestFailure extends TouchBankingFragment implements View.OnClickListener {

  private View rootView;
    private PridaliaCustomButton doneButton;


    @Override
    public void onBackPress() {
    }



  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
        SessionState2 session3;
        Resources targetView1;
        if (this.rootView == null) {
            View session = inflater.inflate(R.layout.pop_todo_pay_request_failure, (ViewGroup)null);
            this.rootView = session;
            SessionState2 session1 = SessionState2.getInstance();
            SessionState2 session2;
            if(Integer.parseInt("0") != 0) {
                session2 = null;
            } else {
                session1.setCurrentActivity(this.getActivity());
                session2 = SessionState2.getInstance();
            }

            session2.setCurrentFragment(this);
            session3 = null;
            BankingUtils.prepareActivity(this.getActivity());
            FragmentActivity targetActivity3;
            View targetView;
            PayRequestFailure xorkey;
            if(Integer.parseInt("0") != 0) {
                targetActivity3 = null;
                targetView = null;
                xorkey = null;
            } else {
                targetActivity3 = this.getActivity();
                targetView = this.rootView;
                xorkey = this;
            }

            BankingUtils.prepareView(targetActivity3, targetView);
            if(Integer.parseInt("0") == 0) {
                session3 = SessionState2.getInstance();
            }

            session3.removeAttribute(XorStrings.getChars((Integer.parseInt("0") != 0?1:29) * (Integer.parseInt("0") != 0?1:39), "\u001f#m\n "));
            Bundle argBundle = null;
            if(Integer.parseInt("0") != 0) {
                xorkey = null;
            } else {
                argBundle = xorkey.getArguments();
                xorkey = this;
            }

            PridaliaCustomTextview target = null;
            if(Integer.parseInt("0") != 0) {
                targetView1 = null;
            } else {
                target = (PridaliaCustomTextview) xorkey.rootView.findViewById(R.id.rtpFailureTitle);
                targetView1 = this.getResources();
            }

            target.setText(targetView1.getString(R.string.rtp_failure_text));
            PridaliaCustomTextview message = null;
            View targetView2;
            if(Integer.parseInt("0") != 0) {
                targetView2 = null;
            } else {
                message = (PridaliaCustomTextview) this.rootView.findViewById(R.id.rtpFailureMessage);
                targetView2 = this.rootView;
            }

            message.setText(argBundle.getString(R$1.toString("TSXVOY^RC\\W", Integer.parseInt("0") != 0?1:6)));
            PridaliaCustomTextview smsTextView = null;
            if(Integer.parseInt("0") != 0) {
                smsTextView = null;
            } else {
                smsTextView = (PridaliaCustomTextview) targetView2.findViewById(R.id.rtpCsrPhoneNumber);
            }

            String csrText;
            if(Integer.parseInt("0") != 0) {
                csrText = null;
            } else {
                csrText = XorStrings.getChars(Integer.parseInt("0") != 0?1:224, "\u0003 ./d&34<&'.>m=: !=! u7#x\"j&|;1- `qpmvrffjo%");
            }

            SessionState2 sessionState = null;
            Object ssoObject = null;
            String attributeKey = null;
            if(Integer.parseInt("0") == 0) {
                sessionState = SessionState2.getInstance();
                attributeKey = XorStrings.getChars((Integer.parseInt("0") != 0?1:45) * (Integer.parseInt("0") != 0?1:23), "X_BQKQES");
            }

            if(Integer.parseInt("0") != 0) {
                ssoObject = null;
            } else {
                ssoObject = sessionState.getAttribute(attributeKey);
            }

            PopSsoData ssoData = (PopSsoData)ssoObject;
            String ceProperty = BankingUtils.getCePropertyValue(ssoData, R$1.toString("@WWYW@FDNSCA", Integer.parseInt("0") != 0?1:3));
            if(Integer.parseInt("0") == 0) {
                csrText = csrText.replace(XorStrings.getChars(Integer.parseInt("0") != 0?1:155, "`,`"), ceProperty);
            }

            smsTextView.setText(csrText);
            PridaliaCustomButton targetX1 = null;
            PayRequestFailure fragment = null;
            if(Integer.parseInt("0") != 0) {
                fragment = null;
            } else {
                targetX1 = (PridaliaCustomButton) this.rootView.findViewById(R.id.primaryButton);
                fragment = this;
            }

            fragment.doneButton = targetX1;
            ValidationUtils2.resetButton(this.doneButton);
            PridaliaCustomButton btn = null;
            Resources buttonResources = null;
            if(Integer.parseInt("0") != 0) {
                buttonResources = null;
            } else {
                btn = this.doneButton;
                buttonResources = this.getResources();
            }

            btn.setText(buttonResources.getString(R.string.pop_todo_done_btnLabel));
            this.doneButton.setOnClickListener(this);
        }

        return this.rootView;
  }

  @Override
    public void onResume() {
      super.onResume();
      Resources resources;
      PayRequestFailure targetX;
      View rootView;
      if(Integer.parseInt("0") != 0) {
          targetX = null;
          resources = null;
          rootView = null;
      } else {
          targetX = this;
          resources = this.getResources();
          rootView = this.rootView;
      }

      int titleId;
      if(Integer.parseInt("0") != 0) {
          titleId = 1;
      } else {
          titleId = R.string.pop_todo_payRequest_failure;
      }

      targetX.setupToolbar(rootView, resources.getString(titleId));
      BankingUtils.setHomeUpEnabled(this.getActivity(), false);
    }


    @Override
    public void onClick(View v) {
      if (v == PayRequestFailure.this.doneButton) {
        this.stringArgs.clear();
        FragmentManager transaction;
        if(Integer.parseInt("0") != 0) {
          transaction = null;
        } else {
          transaction = TouchBankingFragment.currentActivity.getSupportFragmentManager();
        }

        String name;
        int flags;
        if(Integer.parseInt("0") != 0) {
            name = null;
            flags = 0;
        } else {
            name = Overview.class.getName();
            // pop inclusive of the Overview entry
            flags = 1;
        }

        FragmentActivity activity = null;
        if(Integer.parseInt("0") == 0) {
            transaction.popBackStack(name, flags);
            activity = TouchBankingFragment.currentActivity;
        }

        this.showFragment(activity, new Overview());
      }
    }
}
