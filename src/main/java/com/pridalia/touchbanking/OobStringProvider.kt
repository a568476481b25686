/*
 * Gives OOB screen text and two integer limits from Android resources, each getter looking up one
 * resource through the injected Context. Every call reads the resource again, so values follow
 * that Context's current configuration.
 */
package com.pridalia.touchbanking

import android.content.Context
import com.pridalia.login.R
import com.google.inject.Inject

class OobStringProvider {
    /**
     * Set by Guice field injection. Because it is lateinit, calling any getter before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    private lateinit var context: Context

    // OOBA strings
    fun getStringById(id: Int) = context.getString(id)

    fun getAddNewPhonePageTitle() = context.getString(R.string.shared_OOBAddNewPhonePageTitle)
    /**
     * Uses the same resource as getSetupPhoneAddNewMobileLabel, so both return identical text.
     */
    fun getSetupPhoneAddNewMobile() = context.getString(R.string.shared_OOBSetupPhoneAddNewMobile)
    /**
     * Uses the same resource as getSetupPhoneEditMobileLabel, so both return identical text.
     */
    fun getSetupPhoneEditMobile() = context.getString(R.string.shared_OOBSetupPhoneEditMobile)
    fun getIdentityVerificationTitle() = context.getString(R.string.shared_OOBIdentityVerificationTitle)
    fun getSetupPhoneTitle() = context.getString(R.string.shared_OOBSetupPhoneTitle)
    fun getChangePhoneTitle() = context.getString(R.string.shared_OOBChangePhoneTitle)
    fun getCodeVerificationTitle() = context.getString(R.string.shared_OOBCodeVerificationTitle)
    fun getSetupConfirmTitle() = context.getString(R.string.shared_OOBSetupConfirmTitle)
    fun getReceiveTextMessageLabel() = context.getString(R.string.shared_OOBReceiveTextMessageLbl)
    fun getReceiveCallMessageLabel() = context.getString(R.string.shared_OOBReceiveCallMessageLbl)
    /**
     * Reads an integer resource, not a string; the value comes from the resources, not from code.
     */
    fun getPhoneNumberMinimum() = context.resources.getInteger(R.integer.ooba_phone_number_minimum)
    fun getCountryCodeMaximum() = context.resources.getInteger(R.integer.ooba_country_code_maximum)
    fun getCodeVerificationSentLabel() = context.getString(R.string.shared_OOBCodeVerificationCodeSentLbl)
    fun getSendCodeButton() = context.getString(R.string.shared_OOBSendCodeBtn)
    fun getEnrollButton() = context.getString(R.string.shared_OOBEnrollBtn)
    fun getSendNewCodeInfo() = context.getString(R.string.shared_OOBSendNewCodeSingleInfo)
    fun getAddNewMobileTitle() = context.getString(R.string.shared_OOBAddNewMobileTitle)
    fun getCodeVerificationInfo() = context.getString(R.string.shared_OOBCodeVerificationInfo)
    fun getSelectDeliveryMethodLabel() = context.getString(R.string.shared_OOBSelectDeliveryMethodLbl)
    fun getSelectPhoneLabel() = context.getString(R.string.shared_OOBSelectPhoneLbl)
    fun getSetupPhoneAddNewMobileLabel() = context.getString(R.string.shared_OOBSetupPhoneAddNewMobile)
    fun getAddNewPhoneButton() = context.getString(R.string.shared_OOBSetupPhoneAddNewPhoneBtn)
    fun getSetupPhoneEditMobileLabel() = context.getString(R.string.shared_OOBSetupPhoneEditMobile)
    fun getNicknameErrorInvalid() = context.getString(R.string.shared_OOBSetupPhoneNicknameErrorInvalid)
    fun getCodeVerificationFailed() = context.getString(R.string.shared_OOBCodeVerificationFailed)
}
