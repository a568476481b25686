/*
 * Narrows the account pair services in the session's SSO data to those usable for one transfer,
 * then stores the result list back in the session. filterAccountServices reads the SSO data, the
 * transfer amount and the date from the SessionState2 singleton. For each service it asks
 * matchesAccountService whether the service fits the host and non-host CFI ids. When two CE
 * properties allow it, it also asks isWithinServiceLimit whether the amount exceeds the service's
 * limits. The three methods share state only through the session, and matchesAccountService also
 * writes to it, so each filtering run changes session attributes.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.common.dto.AccountPairService;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.ServiceLimit;

import java.util.ArrayList;
import java.util.List;

public class AccountServiceFilter {

    public static void filterAccountServices(String hostCfi, String currentDeliverySpeedId, String nonHostCfi) {

        // These session updates run before any filtering, so they happen even when no service is
        // found.
        SessionState2.getInstance().removeAttribute(R$1.toString(
        		"",2907));

        // the same string is stored as key and value
        String sessionKey = R$1.toString("", 158);
        SessionState2.getInstance().setAttribute(sessionKey, sessionKey);

        //get sso data from session
        SessionState2 sessionState2Obj      = SessionState2.getInstance();
        PopSsoData popSsoData = (PopSsoData) sessionState2Obj
        		.getAttribute(R$1.toString("",-33));

		String firstCeProperty = BankingUtils.getCePropertyValue(
                 popSsoData, R$1.toString("",-47));
		String secondCeProperty = BankingUtils.getCePropertyValue(
                  popSsoData,  StringDecoder.getChars(-75, ""));

		//get transfer amount
        SessionState2 amountSession = SessionState2.getInstance();
        Double transferAmount = (Double) amountSession.getAttribute(
                StringDecoder.getChars(173, ""));
		// Unboxes the session Double, so the session must already hold a transfer amount under
		// this key.
		double popNumber = transferAmount;

		SessionState2 currentDateSession = SessionState2.getInstance();
		String currentDate = (String) currentDateSession.getAttribute(
				R$1.toString("",214));

		//check if AccountPairServiceList is null
		List<AccountPairService> listFilteredAccounts = new ArrayList<AccountPairService>();
		List<AccountPairService> accountPairSvcList = null;
		// Each link in the chain is null-checked. A missing response, a missing list wrapper or an
		// empty list leaves accountPairSvcList null, which skips the loop and stores an empty
		// list.
		if (popSsoData != null &&
				popSsoData.getGetAccountServicesWSRs() != null &&
				popSsoData.getGetAccountServicesWSRs().getAccountPairServiceList() != null &&
				!BankingUtils.isEmptyList(popSsoData.getGetAccountServicesWSRs().
						getAccountPairServiceList().getAccountPairService())) {
			accountPairSvcList = popSsoData.getGetAccountServicesWSRs().getAccountPairServiceList().getAccountPairService();
		}

		if (!BankingUtils.isEmptyList(accountPairSvcList)) {
			for (final AccountPairService accountPairService : accountPairSvcList) {

				// Services failing the CFI match are dropped first. For services it accepts, the
				// call may also set a session attribute.
				if (!matchesAccountService(accountPairService, hostCfi, nonHostCfi)) {
					continue;
				}

				// This is the gated path: both CE properties are non-blank, the second differs
				// from one constant and the trimmed first equals another. On this path the list
				// keeps only one service. Otherwise every matching service is kept once.
				if (!BankingUtils.isBlank(firstCeProperty)
						&& !BankingUtils.isBlank(secondCeProperty)
						&& !R$1.toString("", 8).equalsIgnoreCase(secondCeProperty)
						&& R$1.toString("", 37)
								.equalsIgnoreCase(firstCeProperty.trim())) {

					//check whether the amount exceeds the service's limits
					if (!isWithinServiceLimit(hostCfi, R$1.toString("", 4), popNumber, accountPairService)) {

						// When isWithinServiceLimit returns false, a service of one particular
						// speed on a transfer dated today wins outright. The list is reset to that
						// service and the loop stops, so later services are never examined.
						if (R$1.toString("", 31).equalsIgnoreCase(accountPairService.getSpeed())
								&& (BankingUtils.isToday(currentDate))) {
							//check for duplicate before adding to filtered list; the first match ends the search
							if (!listFilteredAccounts.contains(accountPairService)) {
								if (!BankingUtils.isEmptyList(listFilteredAccounts)) {
									listFilteredAccounts.clear();
								}
								listFilteredAccounts.add(accountPairService);
								break;
							}
							// A service already in the list is skipped rather than ending the
							// loop.
							continue;
						}

						// Services of another speed, or ones already listed, are skipped here.
						if (R$1.toString("", -10).equalsIgnoreCase(accountPairService.getSpeed())
								|| listFilteredAccounts.contains(accountPairService)) {
							continue;
						}

					} else if (StringDecoder.getChars(6, "").equalsIgnoreCase(accountPairService.getSpeed())
							|| listFilteredAccounts.contains(accountPairService)) {
						continue;
					}

					// Resetting before adding means the gated path keeps only the last qualifying
					// service. With matching services S1, S2 and S3 that pass the checks above,
					// the list ends as [S3].
					if (!BankingUtils.isEmptyList(listFilteredAccounts)) {
						listFilteredAccounts.clear();
					}
					listFilteredAccounts.add(accountPairService);

				} else if (!listFilteredAccounts.contains(accountPairService)) {
					// On the ungated path the list grows in encounter order. contains keeps
					// duplicates out, and it compares through AccountPairService.equals.
					listFilteredAccounts.add(accountPairService);
				}
			}

		}

		//set filtered service to session
		SessionState2.getInstance().setAttribute(R$1.toString("",156),listFilteredAccounts);
	}
    
    

    /**
     * @param accountPairService
     * @param hostCFIID
     * @param nonHostCFIID
     * @return
     */
    private static boolean matchesAccountService(AccountPairService accountPairService,
    		String hostCFIID, String nonHostCFIID) {
        // Decides whether a service pairs with the given CFI ids by trying five rules in order;
        // the first rule that applies decides the result. Two of the rules also write a session
        // attribute before accepting.
        SessionState2 sessionState2Obj = SessionState2.getInstance();
        Object sessionObj = sessionState2Obj
                .getAttribute(R$1.toString("",88));

        boolean sessionFlag = false;
        // sessionFlag is false when one attribute is absent. Otherwise it takes the Boolean stored
        // under a second key, which must then be present.
        if (sessionObj == null) {
            sessionFlag = false;
        } else {
            SessionState2 sessionState2ObjBoolean = SessionState2.getInstance();
            Boolean boolObj = (Boolean) sessionState2ObjBoolean
                    .getAttribute(StringDecoder.getChars(3, ""));
            sessionFlag = boolObj;
        }

        SessionState2 sessionState2ProfileObj = SessionState2.getInstance();
        PopSsoData popSsoData = (PopSsoData) sessionState2ProfileObj
                .getAttribute(R$1.toString("",55));

        String firstPropertyValue = BankingUtils.getCePropertyValue(popSsoData, StringDecoder.getChars(3, ""));
        String secondPropertyValue = BankingUtils.getCePropertyValue(popSsoData, R$1.toString("",
                112));
        // parseBooleanSafe turns each CE property into a flag. Either flag being true opens the
        // first rule.
        boolean firstEnabled = BankingUtils.parseBooleanSafe(firstPropertyValue);
        boolean secondEnabled = BankingUtils.parseBooleanSafe(secondPropertyValue);

        SessionState2 sessionState2ServiceObj = SessionState2.getInstance();
        String sessionServiceValue = (String) sessionState2ServiceObj
                .getAttribute(StringDecoder.getChars(67, ""));

        // A service with no host CFI, or one not exactly equal to hostCFIID (case-sensitive),
        // never matches.
        if (accountPairService.getHostCFIID() == null) {
            return false;
        }

       	if (!accountPairService.getHostCFIID().equals(hostCFIID)) {
               return false;
        }

         // Rule one covers a host-only service of one purpose while a flag and sessionFlag are on.
         // If the session service value equals a constant, the service is refused and later rules
         // are not tried. Otherwise a session attribute is set first.
         if ((firstEnabled || secondEnabled) && sessionFlag
                 && BankingUtils.isBlank(nonHostCFIID)
                 && BankingUtils.isBlank(accountPairService
                 .getNonHostCFIID())
                 && StringDecoder.getChars(5, "").equals(accountPairService
                 .getPurpose())) {
             if (!BankingUtils.isBlank(sessionServiceValue)
                     && sessionServiceValue
                     .equalsIgnoreCase(StringDecoder.getChars(6, ""))) {
                 return false;
             }
             SessionState2 sessionState2ServiceSetObj = SessionState2
                     .getInstance();
             sessionState2ServiceSetObj
                     .setAttribute(
                             StringDecoder.getChars(5, ""),
                             StringDecoder.getChars(-6, ""));
             return true;
         }

         // Rule two covers equal non-host CFIs with another purpose, again gated by sessionFlag,
         // with its own refusal value and session write. Rules one and two come before the plain
         // rules so that their refusal and write always take effect when they apply.
         if (sessionFlag
                 && !BankingUtils.isBlank(nonHostCFIID)
                 && !BankingUtils.isBlank(accountPairService
                 .getNonHostCFIID())
                 && accountPairService
                 .getNonHostCFIID()
                 .equals(nonHostCFIID)
                 && R$1.toString("", 1003).equals(accountPairService.getPurpose())) {
             if (!BankingUtils.isBlank(sessionServiceValue)
                     && sessionServiceValue
                     .equalsIgnoreCase(R$1.toString("", 134))) {
                 return false;
             }
             SessionState2 sessionState2ServiceSetObj = SessionState2
                     .getInstance();
             sessionState2ServiceSetObj
                     .setAttribute(
                             StringDecoder.getChars(3, ""),
                             R$1.toString("", 6));
             return true;
         }

         // Rule three: identical non-blank non-host CFIs match whatever the purpose.
         if (!BankingUtils.isBlank(nonHostCFIID)
                 && !BankingUtils.isBlank(accountPairService
                 .getNonHostCFIID())
                 && accountPairService.getNonHostCFIID().equals(
                 nonHostCFIID)) {
             return true;
         }

         // Rule four: when the caller gives a non-host id but the service is host-only, only one
         // purpose matches.
         if (!BankingUtils.isBlank(nonHostCFIID)
                 && BankingUtils.isBlank(accountPairService
                 .getNonHostCFIID())
                 && R$1.toString("", 11).equals(accountPairService
                 .getPurpose())) {
             return true;
         }

         // Rule five: with no non-host id on either side, the purpose alone decides.
         return BankingUtils.isBlank(nonHostCFIID)
                 && BankingUtils.isBlank(accountPairService
                 .getNonHostCFIID())
                 && R$1.toString("", 629).equals(accountPairService
                 .getPurpose());
    }
    
    /**
     * @return true when the amount exceeds a matching limit of the service
     */
    private static boolean isWithinServiceLimit(String hostCfi, String deliveryXfrSpeedId, double trxAmount, AccountPairService svc) {

		// The method returns true when the amount exceeds a matching limit. Any service that fails
		// the header check below gives false.
		boolean isWithinLimit = false;

		SessionState2 sessionState2ProfileObj = SessionState2.getInstance();
		PopSsoData popSsoData = (PopSsoData) sessionState2ProfileObj
				.getAttribute(StringDecoder.getChars(323, ""));

		String ceProperty = BankingUtils.getCePropertyValue(
				popSsoData, StringDecoder.getChars(6, ""));

		// hostCfi is dereferenced, so it must be non-null. Null service fields just fail the
		// check, because equalsIgnoreCase(null) returns false. The speed must equal one constant
		// and the purpose must equal deliveryXfrSpeedId, ignoring case.
		if(hostCfi.equalsIgnoreCase(svc.getHostCFIID()) &&
				R$1.toString("", 46).equalsIgnoreCase(svc.getSpeed()) &&
				deliveryXfrSpeedId.equalsIgnoreCase(svc.getPurpose())) {

			// A missing or empty limit array leaves the result false.
			if(!BankingUtils.isNull(svc.getServiceLimitList()) && !BankingUtils.isEmptyArray(svc.getServiceLimitList().getServiceLimit())) {

				ServiceLimit[] arrServiceSvcs = svc.getServiceLimitList().getServiceLimit();

				for(ServiceLimit serviceLimit : arrServiceSvcs) {
					// This limit type counts only when its value is positive and a CE property
					// equals a constant. For example, a limit of 500 with an amount of 750 gives
					// true, while a limit of 0 never does.
					if (R$1.toString("",88).equalsIgnoreCase(serviceLimit.getLimitType())) {
						if ((trxAmount > serviceLimit.getLimitValue()) && (serviceLimit.getLimitValue() > 0.0F)
								&& R$1.toString("", 169).equalsIgnoreCase(ceProperty)) 
						{
							isWithinLimit = true;
						}
					}
					else if ((R$1.toString("",127).equalsIgnoreCase(serviceLimit.getLimitType())
							|| R$1.toString("",4).equalsIgnoreCase(serviceLimit.getLimitType())
							|| R$1.toString("",1953).equalsIgnoreCase(serviceLimit.getLimitType()))
							&& (trxAmount > serviceLimit.getLimitValue())){
						// The other three types count on the amount alone, with no positive-limit
						// check. The loop never stops early, but once the result is true it stays
						// true.
						isWithinLimit = true;
					}
				}
			}
		}

		return isWithinLimit;
	}
}
