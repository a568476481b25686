/*
 * Pairs a View that only draws what it is told with a Presenter that takes the user's input and
 * decides what the View shows.
 */
package com.pridalia.touchbanking

/**
 * Add/edit a registered phone: country code, number, nickname and the default delivery method.
 */
interface PhoneEnrollContract {
    interface View {
        fun setPresenter(presenter: Presenter)
        fun showLoading()
        fun hideLoading()
        fun onPhoneSaved(phone: RegisteredPhone)
        fun showCountryCode(countryCode: String)
        fun showPhoneNumber(phoneNumber: String)
        fun showNickname(nickname: String)
        fun showDeliveryOptions(list: List<TextLabel>, index: Int)
        fun enableContinueButton()
        fun disableContinueButton()
        fun showNicknameError()
        fun hideNicknameError()
        fun showEditMode()
        fun showKeyboard()
        fun dismissKeyboard()
        fun goBack()
    }

    interface Presenter {
        /**
         * The presenter exposes its view as a property, while the view gets its presenter through
         * setPresenter, so each holds the other.
         */
        val view: View
        fun onStart()
        fun onStop()
        fun onInitialized()
        fun loadOptions()
        fun setPhoneInfo(phoneInfo: RegisteredPhone)
        fun setPhoneNumber(phonenumber: String)
        fun setCountryCode(countyCode: String)
        fun showPhoneNumber()
        fun onPhoneNumberChanged(displayPhoneNumber: String)
        fun onDeliveryMethodSelected(tag: String)
        fun validateInput(CountryCode: String, Phone: String, phoneNickName: String): Boolean
        fun isValidPhoneNumber(phonenumber: String): Boolean
        fun getDisplayNumber(): String
        fun onContinue()
    }
}
