package com.pridalia.touchbanking;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomClickableLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.fsvframework.R;
import java.util.Comparator;

public class AccountDatePickerFragment extends BaseFragment
    implements android.view.View.OnClickListener, ResultListener2,
    BaseFragment.BaseCallback {

    private PridaliaCustomLinearlayout accountLayout;
    private PridaliaCustomClickableLinearlayout fromSelectedLayout;
    private PridaliaCustomClickableLinearlayout clickableLayout;
    private PridaliaCustomTextview accountTypeView;
    private PridaliaCustomTextview addNewCardView;
    private PridaliaCustomEdittext amountEdit;
    private RadioGroup accountRadioGroup;
    private PridaliaCustomRelativeLayout accountLayout2;
    private PridaliaCustomTextview amountView;
    private PridaliaCustomTextview balanceLabel;
    private PridaliaCustomTextview amountLabel;
    private PridaliaCustomTextview feeLabel;
    private PridaliaCustomTextview appendTextView;
    private PridaliaCustomTextview validateMailText;
    private PridaliaCustomEdittext memoEdit;
    private PridaliaCustomTextview bannerText;
    private PridaliaCustomButton submitButton;
    private PridaliaCustomRelativeLayout bannerLayout;
    private PridaliaCustomTextview dateText3;
    private PridaliaCustomImageView arrowImage;
    private PridaliaCustomImageView fromArrowImage;
    private PridaliaCustomImageView selectContactImage;
    private PridaliaCustomLinearlayout sendToLayout;
    private PridaliaCustomLinearlayout container;
    private View rootView;
    private PridaliaCustomImageView recurringIcon;
    private PridaliaCustomFramelayout contentFrame;
    private PridaliaCustomLinearlayout feeAmountLayout;
    private PridaliaCustomRelativeLayout accountLayout3;
    private int selectedIndex2 = 0;
    private PridaliaCustomTextview dateText2;
    private PridaliaCustomLinearlayout activityLayoutII;
    private PridaliaCustomRelativeLayout sectionRecurringLayout;
    private PridaliaCustomTextview deliveryByText;

    // Orders accounts so that a higher host-account flag comes first.
    private class HostAccountComparator implements Comparator {

		/**
		 * Sorts in descending order of the parsed host-account flag. For example, flags "1" and
		 * "0" return -1, so the "1" account comes first. Equal flags return 0.
		 */
		public int compareHostAccounts(AccountData accountData,
				AccountData accountData1) {
			// Any ProcessingException from the block falls through to 0, so the pair counts as
			// equal.
			try {
				// The flag is a string and must hold a base-10 integer for this comparison to
				// order anything.
				int i = Integer.parseInt(accountData.getIsHostAccount());
				int j = Integer.parseInt(accountData1.getIsHostAccount());
				if (i < j)
					return 1;
				if (i > j)
					return -1;
			} catch (ProcessingException e) {
			}
			return 0;
		}

        @Override
        public int compare(Object obj, Object obj1) {
            // Both arguments must be AccountData instances. The casts happen before
            // compareHostAccounts runs.
            try {
				return compareHostAccounts((AccountData) obj,
						(AccountData) obj1);
			} catch (ProcessingException e) {
				return 0;
			}
        }

    }

    /**
     * rootView must already be inflated. Every lookup below reads from it, except the title-bar
     * views.
     */
    private final void initViews() {

		// The shared base views are set up before this fragment's own lookups and listeners.
		initBaseViews(rootView);

		bannerText = (PridaliaCustomTextview) rootView
				.findViewById(R.id.txtViewError);

		bannerLayout = (PridaliaCustomRelativeLayout) rootView
				.findViewById(R.id.statusErrorContainer);

		this.accountLayout3 = (PridaliaCustomRelativeLayout) this.rootView
				.findViewById(R.id.tn_deliverySpeedLayout);

		this.contentFrame = (PridaliaCustomFramelayout) this.rootView
				.findViewById(R.id.title_container);

		this.feeAmountLayout = (PridaliaCustomLinearlayout) this.rootView
				.findViewById(R.id.feeAmountLayout);

		this.deliveryByText = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtDeliveryby));

		this.accountRadioGroup = ((RadioGroup) this.rootView
				.findViewById(R.id.tn_speedRadioGroup));

		this.amountEdit = ((PridaliaCustomEdittext) this.rootView.findViewById(R.id.tn_edtAmount));

		this.dateText3 = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtDate));

		this.submitButton = ((PridaliaCustomButton) this.rootView
				.findViewById(R.id.primaryButton));

		// The submit button is reset here and then disabled again further down. It starts disabled
		// until the watched fields change.
		ViewHelper.resetButton(submitButton);

		this.fromSelectedLayout = ((PridaliaCustomClickableLinearlayout) this.rootView
				.findViewById(R.id.fromSelectedLayout));

		this.clickableLayout = ((PridaliaCustomClickableLinearlayout) this.rootView
				.findViewById(R.id.toField));

		this.accountTypeView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_fromAccountTxt));

		this.addNewCardView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_toAccountTxt));

		this.memoEdit = ((PridaliaCustomEdittext) this.rootView
				.findViewById(R.id.tn_edtMemo));

		ViewHelper.applyAlphaNumericFilter(this.memoEdit, 50);

		this.amountLabel = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_txtFinalFee));

		this.balanceLabel = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_txtTotalAmount));

		this.feeLabel = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtSendLabel));

		this.appendTextView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtMakeRecurring));

		this.amountView = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_TxtRecurringSummary));

		this.validateMailText = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_txtValidateMail));

		this.accountLayout2 = ((PridaliaCustomRelativeLayout) this.rootView
				.findViewById(R.id.tn_relValidateEmailLayout));

		this.sectionRecurringLayout = ((PridaliaCustomRelativeLayout) this.rootView
				.findViewById(R.id.tn_relFreezeLayout));

		this.dateText2 = ((PridaliaCustomTextview) this.rootView
				.findViewById(R.id.tn_txtMailId));

		// The activity title bar is inflated separately and placed into the title container
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		// The title bar is inflated without a parent. It only joins the hierarchy when it is added
		// to contentFrame.
		View titleBar = layoutInflater.inflate(R.layout.layout_title_bar_child, null);

		// activityLayoutII lives in the title bar, not in rootView, so it is found on titleBar.
		this.activityLayoutII = ((PridaliaCustomLinearlayout) titleBar
				.findViewById(R.id.tn_TxtActivity));

		this.arrowImage = ((PridaliaCustomImageView) this.rootView
				.findViewById(R.id.tn_imgArrow));

		this.fromArrowImage = ((PridaliaCustomImageView) this.rootView
				.findViewById(R.id.fromArrow));

		this.selectContactImage = ((PridaliaCustomImageView) this.rootView
				.findViewById(R.id.select_contact));

		this.container = ((PridaliaCustomLinearlayout) this.rootView
				.findViewById(R.id.totalAmountLayout));

		this.recurringIcon = ((PridaliaCustomImageView) this.rootView
				.findViewById(R.id.recurringImg));

		this.contentFrame.addView(titleBar);

		// 0 is View.VISIBLE.
		this.activityLayoutII.setVisibility(0);

		this.activityLayoutII.setFocusable(false);

		this.submitButton.setText(getResources().getString(
				R.string.tn_transferfund_reviewbutton));

		this.submitButton.setEnabled(false);

		this.appendTextView.setOnClickListener(this);
		dateText3.setOnClickListener(this);

		accountLayout2.setOnClickListener(this);

		sectionRecurringLayout.setOnClickListener(this);

		amountView.setOnClickListener(this);

		activityLayoutII.setOnClickListener(this);

		fromSelectedLayout.setOnClickListener(this);

		clickableLayout.setOnClickListener(this);

		// Each watched field gets its own watcher instance: amount, from account, to account and
		// date.
		amountEdit.addTextChangedListener(new ActionException());

		accountTypeView.addTextChangedListener(new ActionException());

		addNewCardView.addTextChangedListener(new ActionException());
		dateText3.addTextChangedListener(new ActionException());

		ColorStateList colorStateList;
		// The theme-aware getColorStateList overload exists only from API 23. Older versions use
		// the single-argument form.
		if (Build.VERSION.SDK_INT >= 23) {
			this.arrowImage.applyTint(getActivity().getResources().getColorStateList(
					R.color.list_view_image, getActivity().getTheme()));

			this.fromArrowImage.applyTint(getActivity().getResources().getColorStateList(
					R.color.list_view_image, getActivity().getTheme()));

			// colorStateList takes the same list as the two arrows, so the contact icon matches
			// them on both paths.
			colorStateList = getActivity().getResources().getColorStateList(
					R.color.list_view_image, getActivity().getTheme());
		} else {
			this.arrowImage.applyTint(getActivity().getResources().getColorStateList(
					R.color.list_view_image));

			this.fromArrowImage.applyTint(getActivity().getResources().getColorStateList(
					R.color.list_view_image));

			colorStateList = getActivity().getResources().getColorStateList(
					R.color.list_view_image);
		}
		this.selectContactImage.applyTint(colorStateList);

		// These two layouts are looked up here, after the listeners are set, but they must stay
		// above the setSelectionHint calls that use them.
		this.accountLayout = ((PridaliaCustomLinearlayout) this.rootView
				.findViewById(R.id.accountLayout));

		this.sendToLayout = ((PridaliaCustomLinearlayout) this.rootView
				.findViewById(R.id.relSendToLayout));

				 // The from and to selectors get the same "select account" hint string.
				 setSelectionHint(accountLayout, accountTypeView, getResources().getString(R.string.tn_transferfund_selectaccount_hint));
				 setSelectionHint(sendToLayout, addNewCardView, getResources().getString(R.string.tn_transferfund_selectaccount_hint));

	}


}
