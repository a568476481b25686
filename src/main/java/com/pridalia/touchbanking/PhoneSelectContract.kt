/*
 * Contract for choosing a phone. The presenter selects or submits a phone, stores a code and phone
 * label, checks validity and moves to the next step. Its View2 lists phones, shows titles, hints
 * and results, and accepts Runnables for its error and ready states.
 */
package com.pridalia.touchbanking

interface PhoneSelectContract {
	interface Presenter : ScreenContract.ScreenItem {
		fun navigateNext()
		fun getView(): View2
		fun showResponse(errorInfo: AuthChallenge)
		fun showProgress()
		fun setCode(code: String)
		fun setPhoneLabel(phoneLabel: String)
		fun submitPhone(phone: String)
		fun isValid(): Boolean
		fun hideProgress()
		fun selectPhone(phone: RegisteredPhone)
	}

	interface View2 : ScreenContract.ScreenCallback<Presenter>, ItemActions {
		fun showSuccess()
		fun showEmpty()
		fun showRetry()
		fun runOnError(runnable: Runnable)
		fun runOnReady(runnable: Runnable)
		fun showFailure()
		fun dismiss()
		fun addPhone(phone: RegisteredPhone)
		fun showTitle(titleOrSlug: String)
		fun showSelectedPhone(phone: RegisteredPhone)
		/**
		 * Shows the phone list and an AuthChallenge outcome in one call; showResult pairs the
		 * outcome with a label instead.
		 */
		fun showPhonesWithResult(phones: ArrayList<RegisteredPhone>, errorInfo: AuthChallenge)
		fun showResult(mPhoneLabel: String, errorInfo: AuthChallenge)
		fun refresh()
		fun showHint(hint: String)
	}
}
