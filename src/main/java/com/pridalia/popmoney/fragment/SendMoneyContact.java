package com.pridalia.popmoney.fragment;

import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.dto.AcctToken;
import com.pridalia.common.dto.AcctTokenList;
import com.pridalia.common.dto.CardToken;
import com.pridalia.common.dto.CardTokenList;
import com.pridalia.common.dto.Contact;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

public class SendMoneyContact extends AbstractContact {
     @Override
    public int getContentViewLayout() {
          return R.layout.pop_contact_list;
    }
     @Override
    public String getContactConstantForAppData() {
          return R$1.toString("TJVX_LHXI_XFSTMP[[BV[MI", 4);
    }
     @Override
    public int getContactListId() {
          return R.id.contactList;
    }
     @Override
    public int getContactFilterId() {
          return R.id.contact_filter;
    }
     
     @Override
     public List<AcctToken> filterAccountContactList(Contact contactIn, List<AcctToken> acctTokenListIn, Contact contactOut)
     {
           List<AcctToken> filteredAcctList = new ArrayList<AcctToken>();
           contactOut.setAcctTokenList(new AcctTokenList());
           for (AcctToken acctToken :contactIn.getAcctTokenList().getAcctToken())
           {
                 if ( !XorStrings.getChars( 5, "Ackm}oo").equalsIgnoreCase(acctToken.getAcctTokenStatus().trim()) )
                       filteredAcctList.add(acctToken);
           }
           if (! BankingUtils.isEmptyList(filteredAcctList))
           {
                 contactOut.getAcctTokenList().setAcctToken(filteredAcctList.toArray(new AcctToken[filteredAcctList.size()]));
           } else contactOut.setAcctTokenList(null);
           return filteredAcctList;     
     }
     @Override
     public List<CardToken> filterCardContactList(Contact contactIn, List<CardToken> cardTokenListIn, Contact contactOut)
     {
           List<CardToken> filteredCardList = new ArrayList<CardToken>();
           contactOut.setCardTokenList(new CardTokenList());
           for (CardToken cardToken :contactIn.getCardTokenList().getCardToken())
           {
                 if ( !XorStrings.getChars( -61, "\u0007!)#3--").equalsIgnoreCase(cardToken.getCardTokenStatus().trim()) )
                 {
                	 filteredCardList.add(cardToken);
                 }
           }
           if (! BankingUtils.isEmptyList(filteredCardList))
           {
                 contactOut.getCardTokenList().setCardToken(filteredCardList.toArray(new CardToken[filteredCardList.size()]));
           } else contactOut.setCardTokenList(null);
           return filteredCardList;
     }
	@Override
	public void ProcessForRequestMoney(final View view) {
		//Not used in Send Money
	}
	@Override
	public void removeAddedContacts() {

		//Not used in Send Money
	}
	@Override
    public void onBackPress() {
          try {
                TouchBankingFragment.currentActivity.getSupportFragmentManager().popBackStack();
                super.onBackPress();
          } catch (SendMoneyContactException e) {
          }
    }
}
