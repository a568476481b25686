/*
 * Holds string constants for REST endpoint paths, web view URL templates, terms pages and bundled
 * HTML asset URLs used by the banking client. Nothing here is computed; callers join these
 * fragments to a base address and to query text. Most relative paths end in "?" so parameters can
 * be appended straight after them, while those ending in "/" expect an identifier or further
 * segment next. Braced tokens such as {id}, {0}, {home_id} and {sso_key} are placeholders that the
 * caller must replace before the URL is used.
 */
package com.pridalia.touchbanking;

public class ApiPaths {
    public static final String blankBasePath = "";

    /**
     * The trailing "?" means the caller appends query parameters directly after this path.
     */
    public static final String validateFinancialInstitutionPath = "FinancialAccounts/ValidateFI?";
    /**
     * Template with three placeholders: {0} takes a host name, {home_id} the institution id and
     * {sso_key} a key. The trailing "#/" fragment is part of the URL and must be kept when
     * substituting.
     */
    public static final String webviewFtk19Url = "https://{0}/ftk_19_1/?institution_id={home_id}&key={sso_key}&Container=webview_android#/";
    /**
     * Same placeholders as webviewFtk19Url, but with the "ftk" path segment instead of "ftk_19_1".
     */
    public static final String webviewFtkUrl = "https://{0}/ftk/?institution_id={home_id}&key={sso_key}&Container=webview_android#/";
    public static final String logoutAction = "logout";
    public static final String blankPath2 = "";

    /**
     * Ends with an open INSTITUTION_ID= parameter, so the caller appends the institution id. This
     * variant spells the name in upper case, while the other two terms URLs use Institution_Id.
     */
    public static final String qaTermsAndConditionsUrl = "https://qa.p2p-service.example/p2pnet/faces/deepLinkingLoginServlet?" +
            "TARGET_CE_PAGE=CEServiceTermsAndConditions&INSTITUTION_ID=";
    public static final String intQaTermsAndConditionsUrl = "https://intqa.p2p-service.example/p2pnet/faces/deepLinkingLoginServlet?" +
            "TARGET_CE_PAGE=CEServiceTermsAndConditions&Institution_Id=";
    public static final String termsAndConditionsUrl = "https://secure2.p2p-service.example/p2pnet/faces/deepLinkingLoginServlet?" +
            "TARGET_CE_PAGE=CEServiceTermsAndConditions&Institution_Id=";

    public static final String billPayWhatIsEsignUrl = "file:///android_asset/html/billPay_whatIsEsign.html";

    public static final String billPayWhyEsignUrl = "file:///android_asset/html/billPay_whyEsign.html";
    /**
     * Payments
     */
    public static final String deliveryOptionsPath = "Payments/DeliveryOptions?";

    public static final String billStoreItemsPath = "BillStoreItems";
    public static final String billStoreItemImagePath = "BillStoreItems/Image";
    public static final String paymentRemindersPath = "PaymentReminders?";
    /**
     * {id} must be replaced with the reminder identifier, and the trailing "?" then takes query
     * parameters.
     */
    public static final String paymentReminderByIdPath = "PaymentReminders/{id}?";

    public static final String blankPath3 = "";
    /**
     * Ebills
     */
    public static final String ebillDetailPath = "Ebills/Detail/";

    public static final String ebillAutoPayPath = "Ebills/AutoPay?";

    public static final String ebillAutoPayByIdPath = "Ebills/AutoPay/";

    public static final String ebillFilePath = "Ebills/File?";


    public static final String ebillActivationInitiatePath = "Ebills/ActivationInitiate/";
    public static final String ebillActivationCompletePath = "Ebills/ActivationComplete?";
    /**
     * Holds the same text as ebillFilePath.
     */
    public static final String ebillFileAltPath = "Ebills/File?";
    /**
     * Recurring Models
     */
    public static final String recurringModelsPath = "recurringmodels?";
    public static final String recurringModelsDeletePath = "recurringmodels/delete?";
    public static final String recurringModelByIdPath = "RecurringModels/{id}?";
    /**
     * Payments
     */
    public static final String paymentsPath = "Payments?";
    public static final String p2pPaymentByIdPath = "Payments/P2P/{id}?";
    public static final String paymentByIdPath = "Payments/{id}?";
    public static final String p2pPaymentCancelPath = "Payments/P2P/Cancel?";
    /**
     * This is a query fragment, not a path. Because it starts with "&", it must follow at least
     * one other parameter.
     */
    public static final String recurringModelPaymentQuery = "&isRecurringModelPayment=true";
    public static final String paymentValidatePath = "Payments/Validate?";
    public static final String paymentSubmitPath = "Payments/Submit?";
    public static final String paymentInitiateOtpPath = "Payments/InitiateOTP?";
    public static final String paymentCompleteOtpPath = "Payments/CompleteOTP?";
    public static final String paymentInitiateKbaPath = "Payments/InitiateKBA?";
    public static final String paymentCompleteKbaPath = "Payments/CompleteKBA?";
    public static final String blankPath4 = "";
    public static final String billPayAboutTermsUrl = "file:///android_asset/html/billPay_aboutTC.html";
    public static final String billPayPrivacyPolicyUrl = "file:///android_asset/html/billPay_privacy_policy.html";
    public static final String subscriberCompositePath = "SubscriberComposite?";

    public static final String subscriberP2pProfilePath = "Subscribers/P2PProfile?";
    public static final String sessionP2pPath = "Session/P2P?";
    /**
     * Has no trailing "?" or "/", so callers add any separator themselves.
     */
    public static final String financialAccountsPath = "FinancialAccounts";
    public static final String pingPath = "ping?";
    public static final String expirePath = "expire?";
    public static final String sponsorPath = "Sponsor?";

    /**
     * Payees
     */
    public static final String managedPayeesPath = "/Payees/Managed?";
    public static final String personPayeesPath = "Payees/Person?";
    public static final String p2pPayeesPath = "Payees/P2P?";

    public static final String payeeDetailsPath = "Payees/Details/";
    public static final String managedFreeformPayeesPath = "Payees/ManagedFreeform?";
    public static final String freeformPayeesPath = "Payees/Freeform?";

    public static final String payeeStopEbillPath = "Payees/StopEbill/";

    public static final String payeesPath = "Payees/";
    public static final String payeesQueryPath = "Payees?";
    /**
     * Holds the same text as p2pPayeesPath.
     */
    public static final String p2pPayeesQueryPath = "Payees/P2P?";
    public static final String searchMerchantPayeesPath = "Payees/SearchMerchant?";
    public static final String registeredTokensPayeesPath = "Payees/RegisteredTokens?";

    /**
     * The BillStoreItems entries up to billStoreItemOcrPath start with "/", so the same
     * base-joining caution as managedPayeesPath applies.
     */
    public static final String billStoreItemImageQueryPath = "/BillStoreItems/Image?";
    public static final String billStoreItemPagePath = "/BillStoreItems/Page?";
    public static final String billStoreItemByIdPath = "/BillStoreItems/";
    public static final String billStoreItemOcrPath = "/BillStoreItems/OCR?";
    /**
     * Query form of billStoreItemsPath, ending in "?" so parameters can follow.
     */
    public static final String billStoreItemsQueryPath = "BillStoreItems?";
}
