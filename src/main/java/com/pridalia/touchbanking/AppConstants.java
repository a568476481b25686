/*
 * Holds string keys and two fixed messages as public static constants, plus one mutable field,
 * sharedText, which is filled once when the class is initialized. The keys mix naming styles
 * (upper snake case, Pascal case and lower case). Four constants hold the empty string, and two
 * differently named constants hold the same text.
 */
package com.pridalia.touchbanking;

public class AppConstants {

    /**
     * Keys are matched by content, so a constant's name can change freely, but changing its value
     * changes which entries it matches.
     */
    public static final String isIntegratedP2pEnabledKey = "IS_INTEGRATED_P2P_ENABLED";
    public static final String historyKey = "History";
    public static final String modelValidationErrorKey = "ModelValidationError";
    public static final String payByPopmoneyKey = "PayByPopmoney";
    public static final String socialTokensKey = "SocialTokens";
    public static final String bankAccountTokensKey = "BankAccountTokens";
    public static final String activeKey = "Active";
    public static final String clientIdentifierKey = "ClientIdentifier";
    public static final String restEndpointDomainKey = "restEndpointDomain";
    public static final String emptyValueOne = "";
    /**
     * Holds the same text as sendMoneyKey, so the two are interchangeable in equals checks and as
     * map keys; editing only one of them makes them differ.
     */
    public static final String sendMoneyAltKey = "SendMoney";
    public static final String smDeliveryKey = "SM_DELIVERY";
    public static final String smDeliveryMethodKey = "SM_DELIVERY_METHOD";
    public static final String smWithdrawnKey = "SM_WITHDRAWN";
    public static final String fromTodoKey = "From_Todo";
    public static final String todoReminderKey = "Todo_reminder";
    public static final String fromAddPayeeKey = "From_AddPayee";
    public static final String fromBillStoreKey = "From_BillStore";
    public static final String ebillDetailsKey = "Ebill_details";
    public static final String reminderDetailsKey = "reminder_details";
    public static final String unmanageMerchantValueKey = "UNMANAGE_MERCHANT_VALUE";
    public static final String sendMoneyDeliveryOptionsKey = "sendMoneyDeliveyOptions";
    public static final String merchantPlaceholder = "<merchant>";
    public static final String isUnmanageMerchantFlowKey = "IS_UNMANAGE_MERCHANT_FLOW";
    public static final String isManageMerchantFlowKey = "IS_MANAGE_MERCHANT_FLOW";
    public static final String isUnmanageMerchantOverrideAddressKey = "IS_UNMANAGE_MERCHANT_OVERRIDE_ADDRESS";
    public static final String allTokensKey = "All_Tokens";
    public static final String billStoreItemKey = "Bill_Store_Item";
    public static final String bpAppFlowKey = "BP_APP_FLOW";
    public static final String bpAddPayeeKey = "BP_ADD_PAYEE";
    public static final String serviceValidationErrorKey = "ServiceValidationError";
    public static final String bpOnStopCheckKey = "BP_ON_STOP_CHECK";
    public static final String canceledKey = "Canceled";
    public static final String landingKey = "Landing";
    public static final String billCaptureKey = "BillCapture";
    public static final String emptyValueTwo = "";
    public static final String addContactsKey = "AddContacts";
    public static final String isP2pRegisteredKey = "IS_P2P_REGISTERED";
    public static final String emptyValueThree = "";
    public static final String ticketKey = "Ticket";
    public static final String envKey = "env";
    public static final String clientPackageKey = "ClientPackage";
    public static final String clientActivityKey = "ClientActivity";
    public static final String isActivityKey = "IsActivity";
    /**
     * Ends at "than" with no trailing space, so any text joined to it must supply its own
     * separator.
     */
    public static final String dateLaterThanMessage = "Enter a date later than";
    /**
     * Same notice as paymentWaitShortMessage except for the extra words "the payment and".
     */
    public static final String paymentWaitMessage = "PayHub Online needs more time to process the payment and send your money";
    public static final String paymentWaitShortMessage = "PayHub Online needs more time to process and send your money";
    public static final String p2pDownKey = "P2PDown";
    public static final String p2pProfileSuspendedKey = "P2PProfileSuspended";
    public static final String notRegisteredKey = "NotRegistered";
    public static final String successKey = "Success";
    public static final String bpFeatureAccessKey = "BP_FEATURE_ACCESS";
    public static final String isPopdownKey = "IS_POPDOWN";
    public static final String ssoNextValueKey = "SSO_NEXT_VALUE";
    public static final String accessTokenKey = "AccessToken";
    public static final String personKey = "Person";
    public static final String bpPayeeListKey = "BP_PAYEE_LIST";
    public static final String sendMoneyKey = "SendMoney";
    public static final String bpSelectToKey = "BP_SELECT_TO";
    public static final String bpSelectToDoKey = "BP_SELECT_TO_DO";
    public static final String bpNextScreenKey = "BP_NEXT_SCREEN";
    public static final String bpStepupValueKey = "BP_STEPUP_VALUE";
    public static final String moduleValueKey = "Module_value";
    public static final String payeeValueKey = "PAYEE_VALUE";
    public static final String confirmationNumberKey = "confirmation_number";
    public static final String payeeDetailsKey = "Payee_details";
    public static final String bpRemainderKey = "BP_REMAINDER";
    public static final String bpEbillDetailKey = "BP_EBILL_DETAIL";
    public static final String bpUnpaidEbillKey = "BP_UNPAID_EBILL";
    public static final String paymentActivityModelKey = "Payment_activity_model";
    public static final String fromPaymentActivityKey = "From_payment_activty";
    public static final String smFromKey = "SM_FROM";
    public static final String emptyValueFour = "";
    public static final String smSubToKey = "SM_SUB_TO";
    public static final String smAmountKey = "SM_AMOUNT";

    
    /**
     * Left non-final and written only by the static block below; it stays null if that block's
     * call throws.
     */
    public static String sharedText;
    static{
    	// Only ConstantsException is caught, and it is ignored. Any other unchecked exception from
    	// getChars escapes the initializer, so the class fails to load and every later access to
    	// AppConstants fails too.
    	try {
    		sharedText = XorStrings.getChars(-10, "");
		} catch ( ConstantsException e ) {
			
		}
    }
}
