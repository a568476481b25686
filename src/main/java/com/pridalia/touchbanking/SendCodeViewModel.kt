/*
 * Sends a request for a clicked chat widget and marks the outcome on it. An I/O failure sets its
 * theme to FAILED, and any response sets it to SENT. Either way, submission is enabled again.
 */
package com.pridalia.touchbanking

import com.google.inject.Inject
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SendCodeViewModel @Inject constructor(accountDetails: AccountDetails,
											socketClient: SocketClient,
											private val apiClient: ApiRequestClient)
	: BaseListViewModel(accountDetails, socketClient) {

	companion object {
		private val TAG = SendCodeViewModel::class.java.simpleName
	}

	init {
		// Connects the socket as soon as the view model is built.
		socketClient.connect()
	}

	override fun onItemClicked(widget: ChatWidget) {
		apiClient.enqueueWithSegment(widget.id, object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				widget.theme = ChallengeResult.FAILED
				enabledLiveData.postValue(true)
			}

			override fun onResponse(call: Call, response: Response) {
				// The body is closed unread because only the arrival of a response matters; any
				// HTTP status counts as SENT.
				response.close()
				widget.theme = ChallengeResult.SENT
				enabledLiveData.postValue(true)
			}
		})
	}
}
