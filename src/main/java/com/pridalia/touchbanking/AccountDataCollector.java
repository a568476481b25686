package com.pridalia.touchbanking;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.android.volley.R$1;

public class AccountDataCollector implements SecurityCheck {
    public AccountDataCollector() {
    }
    @Override
    public String getName() {
        return XorStrings.getChars(1323,"");
    }

    @Override
    public void check(Context context, CheckReport report) {
        try {
            if(!ShellUtils.hasPermission(XorStrings.getChars(217,""), context))
                return;

            AccountManager amgr = AccountManager.get(context);

            Account[] accounts = amgr.getAccounts();
            String seperator = "";
            String entry = "";
            for(Account account : accounts) {
                entry = entry + seperator + account.type;
                seperator = "";
                entry = entry + seperator + ShellUtils.computeDigest(account.name.getBytes());
                seperator = R$1.toString("", 5);
            }
            report.addResult(R$1.toString("", 89), entry);
        }catch (AccountException e){
        }

    }
}
