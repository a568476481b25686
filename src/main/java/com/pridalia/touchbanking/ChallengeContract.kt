/*
 * Contract for a challenge screen. The presenter tracks the step and challenge state, shows or
 * hides progress, requests codes and moves back or forward. Its View2 draws phones, codes, devices
 * and the outcomes: success, failure, retry or empty.
 */
package com.pridalia.touchbanking

interface ChallengeContract {
	interface Presenter : ScreenContract.ScreenItem {
		fun setStep(mStep: Int)
		fun showPhones(phones: MutableList<RegisteredPhone>)
		fun setChallengeState(challengeState: String)
		fun clearError()
		fun showResponse(errorInfo: AuthChallenge)
		/**
		 * getView hands back the paired View2, so presenter logic reaches drawing methods through
		 * it.
		 */
		fun getView(): View2
		fun showProgress()
		fun hideProgress()
		fun getChallengeState(): String
		fun requestCode()
		fun isSubmitEnabled(): Boolean
		fun navigateBack()
		fun navigateNext()
	}

	interface View2 : ScreenContract.ScreenCallback<Presenter>, ItemActions {
		fun showSuccess()
		fun setLoading(b: Boolean)
		fun showEmpty()
		fun showCode(code: String)
		fun addPhone(phone: RegisteredPhone)
		fun dismiss()
		fun showFailure()
		fun showRetry()
		fun showDevices(mRegisteredPhones: MutableList<TextLabel>, offset: Int)
		fun appendDevices(mRegisteredPhones: MutableList<TextLabel>, offset: Int)
		fun refresh()
		fun showSelectedPhone(phone: RegisteredPhone)
	}
}
