package com.pridalia.touchbanking;

/**
 * Request-money invoice limit types (ServiceLimit.getLimitType keys) and the message shown when one is hit;
 * the *_OFFSET keys hold the part already used. Read by LimitResolver.
 */
public enum LimitKey {
    OVERALL_LIMIT(TouchBankingConstants.maxInvoiceAmountKey, TouchBankingConstants.maxPerPersonMessage),
    AMOUNT_LIMIT(TouchBankingConstants.dailyLimitInvAmtKey, TouchBankingConstants.dailyLimitExceededMessage),
    AMOUNT_LIMIT_OFFSET(TouchBankingConstants.dailyLimitInvAmtUsedKey, null),
    AMOUNT_MAX(TouchBankingConstants.monthlyLimitInvAmtKey, TouchBankingConstants.thirtyDayLimitExceededMessage),
    AMOUNT_MAX_OFFSET(TouchBankingConstants.monthlyLimitInvAmtUsedKey, null),
    COUNT_LIMIT(TouchBankingConstants.dailyLimitInvoicesKey, TouchBankingConstants.dailyLimitMessage),
    COUNT_LIMIT_OFFSET(TouchBankingConstants.dailyLimitInvoicesUsedKey, null),
    COUNT_MAX(TouchBankingConstants.monthlyLimitInvoicesKey, TouchBankingConstants.thirtyDayLimitMessage),
    COUNT_MAX_OFFSET(TouchBankingConstants.monthlyLimitInvoicesUsedKey, null);

    private final String key;
    private final String messageTemplate;

    LimitKey(String key, String messageTemplate) {
        this.key = key;
        this.messageTemplate = messageTemplate;
    }

    public String getKey() {
        return key;
    }

    public String getMessageTemplate() {
        return messageTemplate;
    }
}
