package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomClickableLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import java.util.Comparator;
import java.util.Map;

public class AccountDatePickerFragment extends BaseFragment implements
		View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {

	private View rootView;

	private PridaliaCustomFramelayout contentFrame;

	private PridaliaCustomLinearlayout accountLayout;

	private PridaliaCustomRelativeLayout accountLayout3;

	private PridaliaCustomEdittext amountEdit;

	private PridaliaCustomTextview amountLabel;

	private PridaliaCustomTextview dateLabel;

	private int index;

	private PridaliaCustomButton submitButton;

	private PridaliaCustomClickableLinearlayout clickableLayout;

	private PridaliaCustomRelativeLayout bannerLayout;

	private AccountData fromAccount = null;

	private AccountData toAccount = null;

	private ServiceRequestTask2 transferTask;

	private int month;

	private FragmentRequestTask selectedAccount;

	private Map<String, Integer> accountPositions = null;

	/**
	 * Handles the date set
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

	private LogoffTask backgroundTask;
	private TransferNowActivitiesTask activitiesTask;
	public View.OnFocusChangeListener focusChangeListener = new AmountFocusListener(
			this);
	private String accountFilter;
	private int selectedIndex;

	@Override
	public void onDestroy() {
		if (activitiesTask != null
				&& activitiesTask.getStatus() != AsyncTask.Status.FINISHED) {
			activitiesTask.dismissProgress();
			activitiesTask.cancel(true);
		}
		if (transferTask != null
				&& transferTask.getStatus() != AsyncTask.Status.FINISHED) {
			transferTask.dismissProgressDialog();
			transferTask.cancel(true);
		}
		if (selectedAccount != null
				&& selectedAccount.getStatus() != AsyncTask.Status.FINISHED) {
			selectedAccount.hideDialog();
			selectedAccount.cancel(true);
		}
		if (backgroundTask != null
				&& backgroundTask.getStatus() != AsyncTask.Status.FINISHED) {
			backgroundTask.hideDialog();
			backgroundTask.cancel(true);
		}
		super.onDestroy();
	}

	/*
	 * Hides the banner, sets the title and focuses the view whose entry in the
	 * localized strings matches.
	 */
	@Override
	public void onResume() {
		super.onResume();
		int guard = Integer.parseInt("0");
		int secondFlag = 8;
		int thirdFlag = 3;
		int thirdOffset = 0;
		String fourthKeySeed = null;
		PridaliaCustomRelativeLayout banner;
		int counter;
		int visibility;
		String text;
		if (guard != 0) {
			text = "";
			banner = null;
			counter = 9;
			visibility = 0;
		} else {
			banner = bannerLayout;
			text = "";
			visibility = 8;
			counter = 3;
		}
		AccountDatePickerFragment fragment;
		AccountDatePickerFragment titleTarget;
		int step;
		if (counter != 0) {
			banner.setVisibility(visibility);
			text = "";
			fragment = this;
			titleTarget = fragment;
			step = 0;
		} else {
			step = counter + 10;
			fragment = null;
			titleTarget = null;
		}
		View view;
		Resources resources;
		if (Integer.parseInt(text) != 0) {
			step += 7;
			view = null;
			resources = null;
		} else {
			view = fragment.rootView;
			resources = getResources();
			step += 3;
			text = "";
		}
		if (step != 0) {
			titleTarget.setTitle(view, resources.getString(
					com.pridalia.fsvframework.R.string.tn_transferfund_createtransferlabel));
			text = "";
			step = 0;
		} else {
			step += 11;
		}
		int parsed = Integer.parseInt(text);
		int fallbackCode = 1;
		int code;
		if (parsed != 0) {
			step += 6;
			code = 1;
		} else {
			code = 65;
			step += 2;
			text = "";
		}
		BaseFragment base;
		String expected;
		if (step != 0) {
			expected = TextDecoder.getChars(code, "");
			text = "";
			base = this;
			step = 0;
		} else {
			step += 12;
			base = null;
			expected = null;
		}
		int parsed2 = Integer.parseInt(text);
		int secondDividend = 256;
		int keyStep;
		Map<String, String> strings;
		String keySeed;
		int keyCode;
		if (parsed2 != 0) {
			keyStep = step + 9;
			strings = null;
			keySeed = null;
			keyCode = 256;
		} else {
			strings = base.localizedStrings;
			keySeed = "";
			keyCode = 1108;
			keyStep = step + 9;
		}
		View target;
		if (expected.equalsIgnoreCase(strings.get(keyStep != 0 ? R$1.toString(keySeed, keyCode / 197) : keySeed))) {
			target = this.clickableLayout;
		} else {
			String secondText = "";
			String secondExpected;
			if (Integer.parseInt("0") != 0) {
				secondExpected = null;
			} else {
				secondExpected = TextDecoder.getChars(38, "");
				secondFlag = 2;
				secondText = "";
			}
			Map<String, String> secondStrings;
			if (secondFlag != 0) {
				secondStrings = super.localizedStrings;
				secondDividend = 423;
				secondText = "";
			} else {
				secondStrings = null;
			}
			String secondKeySeed;
			int secondKeyCode;
			if (Integer.parseInt(secondText) != 0) {
				secondKeySeed = null;
				secondKeyCode = 1;
			} else {
				secondKeyCode = secondDividend / 127;
				secondKeySeed = "";
			}
			if (secondExpected.equalsIgnoreCase(secondStrings.get(TextDecoder.getChars(secondKeyCode, secondKeySeed)))) {
				target = dateLabel;
			} else {
				String thirdExpected = "";
				String thirdText = "";
				int thirdGuard = Integer.parseInt("0");
				int fourthFlag = 15;
				if (thirdGuard != 0) {
					thirdFlag = 15;
				} else {
					thirdExpected = R$1.toString("", 5);
					thirdText = "";
				}
				Map<String, String> thirdStrings;
				if (thirdFlag != 0) {
					thirdStrings = super.localizedStrings;
					thirdOffset = 54;
					thirdText = "";
				} else {
					thirdStrings = null;
				}
				String thirdKeySeed;
				int thirdKeyCode;
				if (Integer.parseInt(thirdText) != 0) {
					thirdKeySeed = null;
					thirdKeyCode = 1;
				} else {
					thirdKeyCode = thirdOffset + 82;
					thirdKeySeed = "";
				}
				if (thirdExpected.equalsIgnoreCase(thirdStrings.get(TextDecoder.getChars(thirdKeyCode, thirdKeySeed)))) {
					target = submitButton;
				} else {
					String fourthText = "";
					String fourthExpected;
					if (Integer.parseInt("0") != 0) {
						fourthExpected = null;
					} else {
						fourthExpected = TextDecoder.getChars(46, "");
						fourthFlag = 10;
						fourthText = "";
					}
					Map<String, String> fourthStrings;
					if (fourthFlag != 0) {
						fourthStrings = super.localizedStrings;
						fourthKeySeed = "";
						fourthText = "";
					} else {
						fourthStrings = null;
					}
					if (!fourthExpected.equalsIgnoreCase(fourthStrings.get(R$1.toString(fourthKeySeed,
							Integer.parseInt(fourthText) == 0 ? 32 : fallbackCode)))) {
						return;
					}
					target = amountLabel;
				}
			}
		}
		focusView(target);
	}

	/**
	 * Orders accounts with a higher host-account flag first.
	 */
	private class HostAccountComparator implements Comparator {

		public int compareHostAccounts(final AccountData account1,
				final AccountData account2) {
			try {
				String hostFlag = account1.getIsHostAccount();
				int result1;
				if (Integer.parseInt("0") != 0) {
					result1 = 1;
				} else {
					result1 = Integer.parseInt(hostFlag);
					hostFlag = account2.getIsHostAccount();
				}
				int result2 = Integer.parseInt(hostFlag);

				if (result1 < result2) {
					return 1;
				}
				if (result1 > result2) {
					return -1;
				}
			} catch (ProcessingException exception) {
			}
			return 0;
		}

		@Override
		public int compare(final Object firstAccount,
				final Object secondAccount) {
			try {
				return compareHostAccounts((AccountData) firstAccount,
						(AccountData) secondAccount);
			} catch (ProcessingException exception) {
				return 0;
			}
		}
	}

	/**
	 * Resets the account hints and focuses the view whose entry in the
	 * localized strings matches.
	 */
	private class AccountAmountWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(final Editable s) {
			AccountDatePickerFragment fragment = AccountDatePickerFragment.this;
			String text = "";
			int step;
			if (Integer.parseInt("0") != 0) {
				step = 11;
			} else {
				AccountDatePickerFragment.handleAmountChange(fragment);
				fragment = AccountDatePickerFragment.this;
				step = 2;
				text = "";
			}
			int fourthBase = 0;
			String fourthKeySeed = null;
			AccountAmountWatcher watcher;
			PridaliaCustomLinearlayout buttonBar;
			if (step != 0) {
				buttonBar = AccountDatePickerFragment.getButtonBar(fragment);
				watcher = this;
				text = "";
				step = 0;
			} else {
				step += 13;
				watcher = null;
				buttonBar = null;
			}
			AccountAmountWatcher labelWatcher;
			PridaliaCustomTextview fromLabel;
			if (Integer.parseInt(text) != 0) {
				step += 7;
				labelWatcher = null;
				fromLabel = null;
			} else {
				fromLabel = AccountDatePickerFragment.getFromLabel(watcher.getOuter());
				step += 4;
				text = "";
				labelWatcher = this;
			}
			int fallbackCode = 1;
			int hintId;
			Resources resources;
			int hintStep;
			if (step != 0) {
				resources = labelWatcher.getOuter().getResources();
				hintId = com.pridalia.fsvframework.R.string.tn_transferfund_selectaccount_hint;
				text = "";
				hintStep = 0;
			} else {
				hintStep = step + 7;
				resources = null;
				hintId = 1;
			}
			int parsed = Integer.parseInt(text);
			int fourthFlag = 3;
			int secondFlag = 9;
			int layoutStep;
			AccountAmountWatcher layoutWatcher;
			if (parsed != 0) {
				layoutStep = hintStep + 9;
				layoutWatcher = null;
			} else {
				fragment.setHint(buttonBar, fromLabel, resources.getString(hintId));
				layoutStep = hintStep + 3;
				text = "";
				layoutWatcher = this;
			}
			PridaliaCustomLinearlayout fromLayout;
			AccountDatePickerFragment hintTarget;
			int toStep;
			if (layoutStep != 0) {
				hintTarget = layoutWatcher.getOuter();
				fromLayout = AccountDatePickerFragment.getFromLayout(hintTarget);
				text = "";
				toStep = 0;
			} else {
				toStep = layoutStep + 8;
				hintTarget = null;
				fromLayout = null;
			}
			PridaliaCustomTextview toLabel;
			if (Integer.parseInt(text) != 0) {
				toStep += 9;
				toLabel = null;
			} else {
				toLabel = AccountDatePickerFragment.getToLabel(AccountDatePickerFragment.this);
				toStep += 4;
				text = "";
			}
			Resources toResources;
			if (toStep != 0) {
				toResources = AccountDatePickerFragment.this.getResources();
				text = "";
				toStep = 0;
			} else {
				toStep += 7;
				toResources = null;
			}
			if (Integer.parseInt(text) != 0) {
				toStep += 13;
			} else {
				hintTarget.setHint(fromLayout, toLabel,
						toResources.getString(com.pridalia.fsvframework.R.string.tn_transferfund_selectaccount_hint));
				toStep += 5;
				text = "";
			}
			int dividend = 256;
			int divisor;
			String expected;
			if (toStep != 0) {
				dividend = 843;
				divisor = 185;
				text = "";
				expected = "";
				toStep = 0;
			} else {
				toStep += 5;
				expected = null;
				divisor = 256;
			}
			AccountAmountWatcher stringsWatcher;
			if (Integer.parseInt(text) != 0) {
				toStep += 7;
				stringsWatcher = null;
			} else {
				expected = R$1.toString(expected, dividend / divisor);
				toStep += 8;
				text = "";
				stringsWatcher = this;
			}
			Map<String, String> strings;
			int keyCode;
			if (toStep != 0) {
				strings = ((BaseFragment) stringsWatcher.getOuter()).localizedStrings;
				keyCode = 49;
				text = "";
			} else {
				strings = null;
				keyCode = 0;
			}
			String keySeed;
			if (Integer.parseInt(text) != 0) {
				keySeed = null;
				keyCode = 1;
			} else {
				keyCode -= 45;
				keySeed = "";
			}
			AccountDatePickerFragment owner;
			View view;
			if (expected.equalsIgnoreCase(strings.get(TextDecoder.getChars(keyCode, keySeed)))) {
				owner = AccountDatePickerFragment.this;
				view = AccountDatePickerFragment.getFromClickable(owner);
			} else {
				String secondText;
				int secondCode;
				if (Integer.parseInt("0") != 0) {
					secondText = "";
					secondCode = 1;
				} else {
					secondCode = 363;
					secondFlag = 12;
					secondText = "";
				}
				String secondExpected;
				BaseFragment base;
				int secondStep;
				if (secondFlag != 0) {
					secondExpected = R$1.toString("", secondCode);
					base = AccountDatePickerFragment.this;
					secondText = "";
					secondStep = 0;
				} else {
					secondStep = secondFlag + 7;
					secondExpected = "";
					base = null;
				}
				Map<String, String> secondStrings;
				String secondKey;
				int secondKeyCode;
				if (Integer.parseInt(secondText) != 0) {
					secondStep += 15;
					secondStrings = null;
					secondKey = null;
					secondKeyCode = 0;
				} else {
					secondStrings = base.localizedStrings;
					secondKey = "";
					secondKeyCode = 16;
					secondStep += 3;
				}
				if (secondStep != 0) {
					secondKeyCode += 2;
					secondKey = R$1.toString(secondKey, secondKeyCode);
				}
				if (secondExpected.equalsIgnoreCase(secondStrings.get(secondKey))) {
					owner = AccountDatePickerFragment.this;
					view = AccountDatePickerFragment.getDateLabel(owner);
				} else {
					String thirdText = "";
					int thirdFlag;
					String thirdExpected;
					if (Integer.parseInt("0") != 0) {
						thirdFlag = 10;
						thirdExpected = null;
					} else {
						thirdExpected = TextDecoder.getChars(1007, "");
						thirdFlag = 6;
						thirdText = "";
					}
					Map<String, String> thirdStrings;
					if (thirdFlag != 0) {
						thirdStrings = AccountDatePickerFragment.super.localizedStrings;
						thirdText = "";
					} else {
						thirdStrings = null;
					}
					if (thirdExpected.equalsIgnoreCase(thirdStrings.get(TextDecoder.getChars(
							Integer.parseInt(thirdText) == 0 ? 1595 : fallbackCode, "")))) {
						owner = AccountDatePickerFragment.this;
						view = AccountDatePickerFragment.getSubmitButton(owner);
					} else {
						String fourthText = "";
						String fourthExpected;
						if (Integer.parseInt("0") != 0) {
							fourthFlag = 14;
							fourthExpected = null;
						} else {
							fourthExpected = TextDecoder.getChars(989, "");
							fourthText = "";
						}
						Map<String, String> fourthStrings;
						if (fourthFlag != 0) {
							fourthStrings = AccountDatePickerFragment.super.localizedStrings;
							fourthText = "";
						} else {
							fourthStrings = null;
						}
						int fourthOffset;
						if (Integer.parseInt(fourthText) != 0) {
							fourthOffset = 0;
						} else {
							fourthKeySeed = "";
							fourthBase = -59;
							fourthOffset = -3;
						}
						if (!fourthExpected.equalsIgnoreCase(fourthStrings.get(
								R$1.toString(fourthKeySeed, fourthBase - fourthOffset)))) {
							return;
						}
						owner = AccountDatePickerFragment.this;
						view = AccountDatePickerFragment.getAmountLabel(owner);
					}
				}
			}
			owner.focusView(view);
		}

		@Override
		public void beforeTextChanged(final CharSequence s, final int start,
				final int count, final int after) {
		}

		@Override
		public void onTextChanged(final CharSequence s, final int start,
				final int before, final int count) {
		}

		private AccountDatePickerFragment getOuter() {
			return AccountDatePickerFragment.this;
		}
	}
}
