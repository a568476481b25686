package com.pridalia.touchbanking;
import android.text.Editable;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomFramelayout;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.TnSsoData;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {

	private PridaliaCustomEdittext    amountEdit;
	private PridaliaCustomTextview    dateText3;
	private PridaliaCustomRelativeLayout accountLayout2, accountLayout3;
	private PridaliaCustomFramelayout contentFrame;
	private String					errorMessage 			= "";

	private TnSsoData ssoData;

	private Map<String, AccountPairService> accountPairs2;
	private String accountFilter;
   	private AccountData             fromAccount             = null;
    private AccountData             toAccount               = null;
    private int                     selectedIndex2          = 0;

	private class HostAccountComparator implements Comparator {
        public int compareHostAccounts(AccountData firstAccount, AccountData secondAccount) {
            try {
                int accountType1 =
                        Integer.parseInt(firstAccount.getIsHostAccount());
                int accountType2 =
                        Integer.parseInt(secondAccount.getIsHostAccount());
                if (accountType1 < accountType2) {
                    return 1;
                } else if (accountType1 > accountType2) {
                    return -1;
                }
            } catch (ProcessingException parseExc) {
                // If this error occurs we just won't order the accounts
            }
            return 0;
        }

        @Override public int compare(Object account1, Object account2) {
            try {
                AccountData act1 = (AccountData) account1;
                AccountData act2 = (AccountData) account2;
                return compareHostAccounts(act1, act2);
            } catch (ProcessingException parseExc) {
                // If this error occurs we just won't order the accounts
            }
            return 0;
        }
    }

	private final String buildStatusMessage(){
		Editable text 			= amountEdit.getText();
		double amount 			= ValidationUtils.parseAmount(AmountFormatter.clean(text.toString()));
		HashMap<String,Float> rates 	= new HashMap<String, Float>();
		// The lookup fills the rate map
		String id 				= lookupRate(rates, "");

		DebugLog.logObject(R$1.toString("", 6), (Object) ("" + id));
		DebugLog.logObject(R$1.toString("", -54), (Object) ("" + rates.size()));

		SimpleDateFormat dateFormat = new SimpleDateFormat(R$1.toString("", 6));
		Date today = new Date();
		String date = dateFormat.format(today);

		boolean m	= ValidationUtils.isSsoMatch(ssoData, XorStrings.getChars(2695, ""));
		if (!ValidationUtils.isEmpty(rates)){
			float rate1 		= rates.get(RateKey.PRIMARY.getKey());
			float rate2 		= rates.get(RateKey.SECONDARY.getKey());
			float rate3 		= rates.get(RateKey.TERTIARY.getKey());
			float rate4 		= rates.get(RateKey.QUATERNARY.getKey());

			DebugLog.logObject(XorStrings.getChars(124, ""), (Object) ("" + rate2));
			DebugLog.logObject(XorStrings.getChars(143, ""), (Object) ("" + rate1));
			DebugLog.logObject(R$1.toString("", -91), (Object) ("" + m));

			if (rate1 < amount){// Transaction is too high.
				return RateKey.PRIMARY.getLabel().replace(R$1.toString("", 6), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate1)));

			}else if (rate2 < amount && date.equalsIgnoreCase(dateText3.getText().toString())){// Transaction is too high.
				float rate5 			= rates.get(RateKey.FALLBACK.getKey());

				String label = RateKey.FALLBACK.getLabel().replace(R$1.toString("", 32), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate5)));
				return label.replace(XorStrings.getChars(4, ""), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate2)));

			}else if (rate3 < amount){// Transaction is too high.
				float rate5 			= rates.get(RateKey.TERTIARY_ALT.getKey());

				String label = RateKey.TERTIARY_ALT.getLabel().replace(R$1.toString("", 5), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate5)));
				return label.replace(XorStrings.getChars(57, ""), ValidationUtils.formatDouble(ValidationUtils.parseAmount("" + rate3)));

			}else if (rate4 < amount){// Transaction is too high.
				return RateKey.QUATERNARY.getLabel();

			}else if(!ValidationUtils.isEmpty(id)){
				DebugLog.logObject(XorStrings.getChars(12, ""), (Object) ("" + id));

				SimpleDateFormat sm2 = new SimpleDateFormat(R$1.toString("", 91));
				SimpleDateFormat sm1 = new SimpleDateFormat(R$1.toString("", 465));
				DebugLog.logObject(R$1.toString("", 5), (Object) ("" + accountPairs2.get(getTrimmedInput2()).getSpeed()));
				String[] time = id.split("");
				String dateTime2 = dateText3.getText().toString();
				SimpleDateFormat td = new SimpleDateFormat(XorStrings.getChars(174, ""));
				Date now = new Date();
				try {
					Date date2 = td.parse(dateTime2);
					date2 = sm2.parse(sm1.format(date2)+ " " + time[1]);

					DebugLog.logObject(XorStrings.getChars(-67, ""), (Object) ("" + date2));
					DebugLog.logObject(XorStrings.getChars(1037, ""), (Object) ("" + now));
					
					if (now.after(date2)){
						if ((accountPairs2.get(getTrimmedInput2()).getSpeed()==null ? R$1.toString("", 5):accountPairs2.get(getTrimmedInput2()).getSpeed()).equalsIgnoreCase(R$1.toString("", 3))){
							errorMessage = XorStrings.getChars(55, "");
						}else{
							return getResources().getString(com.pridalia.fsvframework.R.string.tn_cut_off_time_error_msg).replace(R$1.toString("", 4), accountPairs2.get(getTrimmedInput2()).getSpeed()).replace(R$1.toString("", 87), time[1]);
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
