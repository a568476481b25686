package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.android.volley.R$1;
import com.pridalia.popmoney.R;
import com.google.inject.Inject;

import java.util.Locale;

/**
 * Provides access to PopMoney strings and verbiage.
 */
public class PopMoneyMessages
{
    @Inject
    private Context context;

    /**
     * Retrieves the regular expression for matching amounts.
     * @return Returns a string containing the regular expression
     */
    public String getAmountValueRegex()
    {
        try
        {
            return context.getString(R.string.regularExpressionAmountValue);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the localized status message for the given raw status
     * @param rawStatus The token to localize
     * @return Returns a localized status token if found, otherwise returns the rawStatus
     */
    public String localizeStatus(String rawStatus)
    {
        if (rawStatus.equals(XorStrings.getChars(5, "")))
        {
            return context.getResources().getString(R.string.payments_statusPopPaymentCancelled);
        }
        else if (rawStatus.equals(R$1.toString("", 1813)))
        {
            return context.getResources().getString(R.string.payments_statusPopPaymentInProgress);
        }
        else if (rawStatus.equals(R$1.toString("", 159)))
        {
            return context.getResources().getString(R.string.payments_statusPopPaymentOnHold);
        }
        return rawStatus;
    }

    /**
     * Provides the message to be displayed if the user has no Pop Contacts
     * @return Returns a localized message indicating that the user has no contacts
     */
    public String getNoContactsMessage()
    {
        try
        {
            return context.getString(R.string.popmoney_msgNoPopContacts);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the message to be displayed if the user's account has no access to pop money.
     * @return Returns a localized message indicating that the user's account has no access to pop money
     */
    public String getNoPopAccessMessage()
    {
        try
        {
            return context.getString(R.string.popmoney_errNoAccessToPopmoney);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed if incoming payments could not be retrieved.
     * @return Returns a localized message indicating an error occurred.
     */
    public String getRetrieveIncomingPaymentsError()
    {
        try
        {
            return context.getString(R.string.popmoney_errRetrieveIncomingPayments);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when incoming payments are unable to be retrieved.
     * @return Returns a localized error message
     */
    public String getUnableToRetrieveIncomingPaymentsError()
    {
        try
        {
            return context.getString(R.string.popmoney_errUnableToRetrieveIncomingPayments);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when no valid funding accounts are available.
     * @return Returns a localized error message.
     */
    public String getNoValidFundingAccountsMessage()
    {
        try
        {
            return context.getString(R.string.popmoney_errNoValidFundingAccounts);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when no pop activity was found resulting a message
     * indicating the lack of data.
     * @return Returns a localized error message.
     */
    public String getNoPopActivityMessage()
    {
        try
        {
            return context.getString(R.string.popmoney_errNoPOPActivity);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when payment history could not be retrieved.
     * @return Returns a localized error message.
     */
    public String getRetrievePaymentHistoryError()
    {
        try
        {
            return context.getString(R.string.popmoney_errRetrievePaymentHistory);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when no valid receiving account was found when trying
     * to claim an incoming pop payment.
     * @return Returns a localized error message.
     */
    public String getClaimNoValidReceivingAccountError()
    {
        try
        {
            return context.getString(R.string.popmoney_errClaimIncomingPaymentNoValidReceivingAccount);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the color to be used with the given status
     * @param status The status to be colored
     * @return Returns the RGB color of the status
     */
    public int getStatusColor(String status)
    {
        if (status.equals(XorStrings.getChars(851, ""))
                || status.equals(XorStrings.getChars(533, "")))
        {
            return ContextCompat.getColor(context, R.color.positive);
        }
        else if (status.equals(XorStrings.getChars(208, ""))
                || status.equals(R$1.toString("", 5))
                || status.equals(R$1.toString("", 4))
                || status.equals(XorStrings.getChars(58, ""))
                || status.equals(R$1.toString("", 28)))
        {
            return ContextCompat.getColor(context, R.color.negative);
        }
        else if (status.equals(XorStrings.getChars(2419, ""))
                || status.equals(XorStrings.getChars(88, ""))
                || status.equals(R$1.toString("", 1989)))
        {
            return ContextCompat.getColor(context, R.color.medium);
        }
        return ContextCompat.getColor(context, R.color.text_secondary_disabled);
    }

    /**
     * Provides the regular expression to be used for a pop money message.
     * @return Returns a regular expression
     */
    public String getMessageRegex()
    {
        try
        {
            return context.getString(R.string.regularExpressionMessage);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the regular expression to be used for a person's name
     * @return Returns a regular expression
     */
    public String getPersonNameRegex()
    {
        try
        {
            return context.getString(R.string.regularExpressionPerson_Name);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the regular expression to be used for validating an email address.
     * @return Returns a regular expression for an email.
     */
    public String getEmailRegex()
    {
        try
        {
            return context.getString(R.string.regularExpressionPatternEmail);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the regular expression to be used for validating a phone number.
     * @return Returns a regular expression for a phone number.
     */
    public String getPhoneNumberRegex()
    {
        try
        {
            return context.getString(R.string.regularExpressionPhoneNumber);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the maximum amount allowed for a pop payment.
     * @return Returns the maximum amount as a double.
     */
    public double getMaxPaymentAmount()
    {
        try
        {
            return Double.valueOf(context.getString(R.string.maxPopPaymentAmount));
        }
        catch (ResourceNotFoundException2 e)
        {
            return 0.00D;
        }
    }

    /**
     * Provides the minimum amount allowed for a pop payment.
     * @return Returns the minimum amount as a double.
     */
    public double getMinPaymentAmount()
    {
        try
        {
            return Double.valueOf(context.getString(R.string.minPopPaymentAmount));
        }
        catch (ResourceNotFoundException2 e)
        {
            return 0.00D;
        }
    }

    /**
     * Provides the date format to be used without the week day.
     * @return Returns the date format
     */
    public String getDateFormatWithoutWeekday()
    {
        try
        {
            return context.getString(R.string.dateFormatWithoutWeekday);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the message to be displayed when a pop payment amount was below the minimum allowed
     * @return Returns a localized message indicating {THE AMOUNT} is below the amount allowed
     */
    public String getBelowMinimumAmountMessage()
    {
        String message = context.getString(R.string.popmoney_errPopBelowMinimumAmount),
               key = R$1.toString("", 6);
        Locale format = Locale.getDefault();
        String pattern = R$1.toString("", 186);
        Object[] values = new Object[1];
        values[0] = getMinPaymentAmount();

        return message.replace(key, String.format(format, pattern, values));
    }

    /**
     * Provides the message to be displayed when a payment exceeded the transaction limit
     * @return Returns a localized message indicating the limit was exceeded
     */
    public String getExceededTransactionLimitMessage()
    {
        try
        {
            return context.getString(R.string.popmoney_errPopAmountExceededTransactionLimit);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the message to be displayed when no payment amount has been entered.
     * @return Returns a localized message indicating no payment amount exists.
     */
    public String getNoPaymentAmountMessage()
    {
        try
        {
            return context.getString(R.string.popmoney_errNoPaymentAmount);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the message to be displayed when no pop money message has been provided by the user.
     * @return Returns a localized message indicating that the message is missing.
     */
    public String getNoMessageError()
    {
        try
        {
            return context.getString(R.string.popmoney_errNoMessage);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the message to be displayed if invalid characters were located in the input.
     * @return Returns a localized message as to why the characters are invalid.
     */
    public String getInvalidCharactersError()
    {
        try
        {
            return context.getString(R.string.popmoney_errInvalidCharacters);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the header string to be used for the delivery speed list header.
     * @return Returns the header string
     */
    public String getSelectDeliverySpeedHeader()
    {
        try
        {
            return context.getString(R.string.popmoney_listHeaderSelectDeliverySpeed);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the label to be used for adding a new contact from the send money flow.
     * @return Returns the label to display
     */
    public String getAddNewContactSendMoneyLabel()
    {
        try
        {
            return context.getString(R.string.popmoney_lblAddNewContactSendMoney);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the instruction message to be displayed when adding a new contact to the contacts.
     * @return Returns the instruction message to add a contact.
     */
    public String getAddContactMessage()
    {
        try
        {
            return context.getString(R.string.popmoney_msgAddContact);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when no first name has been provided by the user
     * @return Returns a message indicating the first name is missing.
     */
    public String getNoFirstNameError()
    {
        try
        {
            return context.getString(R.string.popmoney_errNoFirstName);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when no last name has been provided by the user
     * @return Returns a message indicating the last name is missing.
     */
    public String getNoLastNameError()
    {
        try
        {
            return context.getString(R.string.popmoney_errNoLastName);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when the first name being validated is not valid.
     * @return Returns a message indicating the first name is not valid.
     */
    public String getInvalidFirstNameError()
    {
        try
        {
            return context.getString(R.string.popmoney_errInvalidFirstName);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when the last name being validated is not valid.
     * @return Returns a message indicating the last name is not valid.
     */
    public String getInvalidLastNameError()
    {
        try
        {
            return context.getString(R.string.popmoney_errInvalidLastName);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when no send method was provided by the user.
     * @return Returns the error message noting that a send method is required
     */
    public String getNoSendMethodError()
    {
        try
        {
            return context.getString(R.string.popmoney_errNoSendMethod);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed for the send method when adding a contact.
     * @return Returns a localized error message
     */
    public String getAddContactSendMethodError()
    {
        try
        {
            return context.getString(R.string.popmoney_errPopAddContactSendMethod);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the message to be displayed when the pop account has been locked.
     * @return Returns a localized message indicating the account is locked.
     */
    public String getAccountLockedError()
    {
        try
        {
            return context.getString(R.string.popmoney_errPopAccountLocked);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when pop money is not registered.
     * @return Returns a localized message indicating that registration is missing.
     */
    public String getNotRegisteredError()
    {
        try
        {
            return context.getString(R.string.popmoney_errPopNotRegistered);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed when an unknown error occurs.
     * @return Returns a localized error message
     */
    public String getUnknownError()
    {
        try
        {
            return context.getString(R.string.popmoney_errPopUnknown);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }

    /**
     * Provides the error message to be displayed if the user has been placed on a restrictive hold.
     * @return Returns a localized error message
     */
    public String getUserRestrictedHoldError()
    {
        try
        {
            return context.getString(R.string.popmoney_errUserRestrictedHold);
        }
        catch (ResourceNotFoundException2 e)
        {
            return null;
        }
    }
}
