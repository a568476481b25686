/*
 * Request body that DepositApi.validateDeposit posts, holding an account id and an amount. Unlike
 * DepositRequest it does not implement Serializable.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

public class DepositValidationRequest
{
    @SerializedName("accountId")
    private String accountId;

    @SerializedName("amount")
    private MonetaryAmount amount;

    public DepositValidationRequest(String accountId, MonetaryAmount amount)
    {
        this.accountId = accountId;
        this.amount = amount;
    }

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        try
        {
            this.accountId = accountId;
        }catch (DepositValidationException ex){

        }
    }

    public MonetaryAmount getAmount()
    {
        return amount;
    }

    /**
     * Takes a double and wraps it in a new MonetaryAmount, while the constructor accepts a
     * MonetaryAmount directly.
     */
    public void setAmount(double amount)
    {
        try
        {
            this.amount = new MonetaryAmount(amount);
        }catch (DepositValidationException ex){

        }
    }
}
