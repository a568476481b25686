package com.pridalia.touchbanking;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.GetDeliveryDateWSRs;
import com.pridalia.common.dto.GetTransferFeeWSRs;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class AccountDatePickerFragment extends BaseFragment implements View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {
    private Map<String, AccountPairService> accountPairs2;

    // Data for the transfer amount
    private PridaliaCustomEdittext amountEdit;
    private int index;

    // Variables for selecting and storing accounts
    private AccountData fromAccount = null;
    private AccountData toAccount = null;
    private int selectedIndex = 0;

    // Variable for holding a list of account pairs
    private List<AccountPairService> accountPairs = null;

    private String amountPrefix = "";
    private String amountValue = "";
    private String resultLine = "";
    private String transferSpeed = "";
    private String accountDescription = "";

    /**
     * Orders accounts so that those with a higher host-account flag come first.
     */
    private class HostAccountComparator implements Comparator {
        public int compareHostFlags(AccountData data, AccountData data1) {
            try {
                int first = Integer.parseInt(data.getIsHostAccount());
                int second = Integer.parseInt(data1.getIsHostAccount());
                if (first < second) {
                    return 1;
                }
                if (first > second) {
                    return -1;
                }
            } catch (SortException e) {}
            return 0;
        }

        @Override
        public int compare(Object o, Object o1) {
            try {
                return compareHostFlags((AccountData) o, (AccountData) o1);
            } catch (SortException e) {
                return 0;
            }
        }
    }

    /**
     * Parses the delivery date and transfer fee results of a response into display lines.
     */
    public List<String> parseResponse(ServiceResponse response) {

        String summary = "";
        List<String> errors = new ArrayList<>();
        ServiceResponse serviceResponse = new ServiceResponse();
        if (response == null || !response.isSuccessful()) {
            return errors;
        }

        try{
            JSONParser parser=new JSONParser();
            Object obj = parser.parse(new BufferedReader(new StringReader(response.getBody())));
            JSONObject jsonObject = (JSONObject) obj;
            Gson gson = new Gson();

            accountPairs2 = new HashMap<String, AccountPairService>();

            // count the result entries of the response
            Set st=jsonObject.keySet();
            Iterator it=st.iterator();
            int count=0;

            while(it.hasNext())
            {
                Object obj1=it.next();
                String stt=(String)obj1;
                if(stt.contains(R$1.toString("", 1113)) ||
                        stt.contains(R$1.toString("", 2703))){
                    count++;
                }
            }

            boolean verify = false;
            for (int i = 1; i <= count; i++) {

                if (jsonObject.containsKey(StringTable.getChars(6, "") + i)) {

                    GetDeliveryDateWSRs getDeliveryDateWSRs = gson.fromJson(jsonObject.get(StringTable.getChars(113, "") + i).toString(), GetDeliveryDateWSRs.class);

                    if ("".equals(getDeliveryDateWSRs.getStatus().getStatusCode())) {

                        amountPrefix = formatDate(getDeliveryDateWSRs.toString());
                        resultLine = StringTable.getChars(5, "") + amountPrefix;
                        summary = R$1.toString("", 225);
                        summary = summary.replace(StringTable.getChars(48, ""), amountPrefix);

                        if (((StringTable.getChars(150, "").equalsIgnoreCase(accountPairs.get(i-1).getPurpose()) ||
                                R$1.toString("", 1755).equalsIgnoreCase(accountPairs.get(i-1).getPurpose())) &&
                                accountPairs.get(i-1).getCreditRelease() != null &&
                                StringTable.getChars(6, "").equalsIgnoreCase(accountPairs.get(i-1).getCreditRelease())) ||
                                (R$1.toString("", 107).equalsIgnoreCase(accountPairs.get(i-1).getPurpose()) &&
                                        StringTable.getChars(4, "").equalsIgnoreCase(accountPairs.get(i-1).getCreditRelease()))) {
                            amountPrefix = R$1.toString("", 3);
                            resultLine = StringTable.getChars(43, "") + amountPrefix;

                            summary = StringTable.getChars(3, "");
                        }
                    } else {
                        verify = true;
                    }
                }

                if (jsonObject.containsKey(R$1.toString("", -58) + i)) {

                    GetDeliveryDateWSRs getDeliveryDateWSRs = gson.fromJson(jsonObject.get(R$1.toString("", -24) + i).toString(), GetDeliveryDateWSRs.class);

                    if ("".equals(getDeliveryDateWSRs.getStatus().getStatusCode())) {

                        amountPrefix = formatDate(getDeliveryDateWSRs.toString());
                        resultLine = R$1.toString("", -5) + amountPrefix;

                        summary = StringTable.getChars(5, "");
                        summary = summary.replace(R$1.toString("", 4), amountPrefix);

                        if (((R$1.toString("", 137).equalsIgnoreCase(accountPairs.get(i-1).getPurpose()) ||
                                StringTable.getChars(195, "").equalsIgnoreCase(accountPairs.get(i-1).getPurpose())) &&
                                accountPairs.get(i-1).getCreditRelease() != null &&
                                R$1.toString("", 531).equalsIgnoreCase(accountPairs.get(i-1).getCreditRelease())) ||
                                (R$1.toString("", 5).equalsIgnoreCase(accountPairs.get(i-1).getPurpose()) &&
                                        R$1.toString("", 30).equalsIgnoreCase(accountPairs.get(i-1).getCreditRelease()))) {
                            amountPrefix = R$1.toString("", 41);
                            resultLine = StringTable.getChars(-23, "") + amountPrefix;

                            summary = R$1.toString("", 119);
                        }


                    } else {
                        verify = true;
                    }
                }

                if (jsonObject.containsKey(R$1.toString("", 93) + i)) {

                    GetTransferFeeWSRs getTransferFeeWSRs = gson.fromJson(jsonObject.get(R$1.toString("", 3) + i).toString(), GetTransferFeeWSRs.class);
                    if (!ValidationUtils.isEmpty(getTransferFeeWSRs)) {
                        if ("".equals(getTransferFeeWSRs.getStatus().getStatusCode())) {
                            amountValue = getTransferFeeWSRs.toString();
                            DebugLog.logObject(StringTable.getChars(2499, ""), amountValue);

                            resultLine = resultLine + ValidationUtils.formatAmount(ValidationUtils.parseAmount(amountValue)) + " " + StringTable.getChars(11, "");
                            summary = summary + R$1.toString("", 6) + ValidationUtils.formatAmount(ValidationUtils.parseAmount(amountValue));

                        } else {
                            verify = true;
                        }
                    }

                }

                if (!verify) {
                    transferSpeed = accountPairs.get(i-1).getSpeed();
                    accountDescription = accountPairs.get(i-1).getDescription();
                    if (!ValidationUtils.isEmpty(resultLine)) {
                        errors.add(resultLine);
                        accountPairs2.put(amountPrefix.trim(), accountPairs.get(i-1));
                    }
                }
            }

            if (verify) {

                serviceResponse.setUrl(StringTable.getChars(64, ""));

            } else {
                if (!ValidationUtils.isEmpty(errors) && errors.size() == 1) {
                    errors = new ArrayList<>();
                    errors.add(summary);
                }

                serviceResponse.setSuccessful(response.isSuccessful());

                return errors;

            }

        }catch(Exception e){
            e.printStackTrace();

        }

        return errors;

    }

}
