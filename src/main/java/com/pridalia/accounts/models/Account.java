/*
 * Holds one account as Gson reads it from JSON: each field takes the key named in its
 * @SerializedName, so a Java name can differ from its key, as with the three boolean flags whose
 * keys start with "can". Callers read the account only through getters. Two helpers answer
 * transfer questions by looking up a type code in the account's allowed lists.
 */
package com.pridalia.accounts.models;

import com.google.gson.annotations.SerializedName;
import com.pridalia.touchbanking.MonetaryAmount;
import com.pridalia.touchbanking.ServiceItem;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** An account as the accounts service returns it. */
public class Account implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("originalAccountId")
    private String originalAccountId;

    @SerializedName("displayAccountName")
    private String displayAccountName;

    @SerializedName("displayAccountNumber")
    private String displayAccountNumber;

    @SerializedName("accountType")
    private AccountType accountType;

    /**
     * Holds names, not Capabilities values, so a check compares against a constant's toString(),
     * which for this enum is the constant's name. An unknown name from the service stays in the
     * list and causes no error.
     */
    @SerializedName("capabilities")
    private List<String> capabilities;

    /**
     * Compared by exact, case-sensitive String.equals in canTransferFromAccountType. A missing key
     * leaves this null, which that method reads as not allowed.
     */
    @SerializedName("transferFromAccountTypes")
    private List<String> transferFromAccountTypes;

    @SerializedName("transferToAccountTypes")
    private List<String> transferToAccountTypes;

    /**
     * Primitive boolean, so a missing key leaves false and an absent flag looks the same as a
     * denied one; the same holds for the two flags below.
     */
    @SerializedName("canTransferPrincipalOnly")
    private boolean transferPrincipalOnly;

    @SerializedName("canTransferEscrowOnly")
    private boolean transferEscrowOnly;

    @SerializedName("canStatementCopy")
    private boolean statementCopy;

    /**
     * Text already formatted by the service and shown as it is; nothing here derives it from
     * availableBalanceAmount.
     */
    @SerializedName("primaryDisplayBalance")
    private String primaryDisplayBalance;

    /**
     * Boxed Double, so it is null when the service omits it; unboxing it into a double without a
     * check throws NullPointerException.
     */
    @SerializedName("availableBalanceAmount")
    private Double availableBalanceAmount;

    @SerializedName("payments")
    private Payments payments;

    @SerializedName("nextPaymentDate")
    private Date nextPaymentDate;

    @SerializedName("ssoLinks")
    private List<ServiceItem> ssoLinks;

    @SerializedName("transactionsLink")
    private String transactionsLink;

    public String getId() {
        return id;
    }

    public String getOriginalAccountId() {
        return originalAccountId;
    }

    public String getDisplayAccountName() {
        return displayAccountName;
    }

    public String getDisplayAccountNumber() {
        return displayAccountNumber;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    /** Names of the {@link Capabilities} this account has. */
    public List<String> getCapabilities() {
        return capabilities;
    }

    /** Whether this account accepts transfers from an account of the given type code. */
    public boolean canTransferFromAccountType(String code) {
        // The null check comes first, so a response without the key gives false instead of a
        // NullPointerException. For example, a list ["DDA"] gives true for "DDA" and false for
        // "dda".
        return transferFromAccountTypes != null && transferFromAccountTypes.contains(code);
    }

    /** Whether this account can send transfers to an account of the given type code. */
    public boolean canTransferToAccountType(String code) {
        // Same rule as canTransferFromAccountType, applied to the destination list.
        return transferToAccountTypes != null && transferToAccountTypes.contains(code);
    }

    public boolean canTransferPrincipalOnly() {
        return transferPrincipalOnly;
    }

    public boolean canTransferEscrowOnly() {
        return transferEscrowOnly;
    }

    public boolean canStatementCopy() {
        return statementCopy;
    }

    /** The main balance, formatted by the service. */
    public String getPrimaryDisplayBalance() {
        return primaryDisplayBalance;
    }

    public Double getAvailableBalanceAmount() {
        return availableBalanceAmount;
    }

    public Payments getPayments() {
        return payments;
    }

    public Date getNextPaymentDate() {
        return nextPaymentDate;
    }

    public List<ServiceItem> getSsoLinks() {
        return ssoLinks;
    }

    public String getTransactionsLink() {
        return transactionsLink;
    }

    /**
     * Nested so the JSON object under accountType maps onto it. It is static and Serializable
     * because Java serialization needs every object reachable from an Account's fields to be
     * Serializable.
     */
    public static class AccountType implements Serializable {

        @SerializedName("code")
        private String code;

        public String getCode() {
            return code;
        }
    }

    /** The payment due on a loan or card account. */
    public static class Payments implements Serializable {

        @SerializedName("amount")
        private MonetaryAmount amount;

        /**
         * Either amount may be null when the service sends no payment data.
         */
        @SerializedName("minimumDue")
        private MonetaryAmount minimumDue;

        public MonetaryAmount getAmount() {
            return amount;
        }

        public MonetaryAmount getMinimumDue() {
            return minimumDue;
        }
    }
}
