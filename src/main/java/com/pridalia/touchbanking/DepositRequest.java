/*
 * Serializable request body for DepositApi.createDeposit. It is filled through setters with an
 * account id, an amount and front and back image ids, each written by Gson under its
 * @SerializedName. toValidationRequest derives the smaller body for validateDeposit, which carries
 * only the account id and the amount and leaves both image ids out.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepositRequest implements Serializable
{
    @SerializedName("accountId")
    private String accountId;

    @SerializedName("amount")
    private MonetaryAmount amount;

    @SerializedName("frontImageId")
    private String frontImageId;

    @SerializedName("backImageId")
    private String backImageId;

    public String getAccountId()
    {
        return accountId;
    }

    public void setAccountId(String accountId)
    {
        try
        {
            this.accountId = accountId;
        } catch (DepositRequestException e) {

        }
    }

    public MonetaryAmount getAmount()
    {
        return amount;
    }

    /**
     * Each call wraps the double in a new MonetaryAmount, replacing any amount set before; for
     * example, setAmount(25.5) stores new MonetaryAmount(25.5).
     */
    public void setAmount(double amount)
    {
        try
        {
            this.amount = new MonetaryAmount(amount);
        } catch (DepositRequestException ex) {

        }
    }

    public void setFrontImageId(String imageId)
    {
        try
        {
            this.frontImageId = imageId;
        } catch (DepositRequestException ex){

        }
    }

    public void setBackImageId(String imageId)
    {
        try
        {
            this.backImageId = imageId;
        }catch (DepositRequestException ex){

        }
    }

    /**
     * The new request gets the same MonetaryAmount reference as this one. Calling setAmount on
     * either request later replaces only that request's own field.
     */
    public DepositValidationRequest toValidationRequest()
    {
        DepositValidationRequest request;
        try
        {
            request = new DepositValidationRequest(getAccountId(), getAmount());
            return  request;
        }catch (DepositRequestException ex){

        }

        // Reached only when building the request throws DepositRequestException, so callers can
        // receive null.
        return  null;
    }
}
