/*
 * A view model that mirrors the socket client's refresh state into its title live data and reacts
 * to each result. On the first successful refresh it registers on the event bus and asks the
 * router for a session. Any later success posts an error event and disconnects. The event-bus
 * result then either triggers another refresh or posts an error and disconnects. Item clicks send
 * a built message over the socket and record whether the send succeeded.
 */
package com.pridalia.touchbanking

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.android.volley.`R$1`
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class WebSocketViewModel @Inject
constructor(private val connection: AccountDetails, private val router: SessionStarter, private val socketManager: SocketClient) : BaseListViewModel(connection, socketManager) {

    // Takes the title observer off the socket client's shared state once the view model is cleared
    private var removeTitleObserver: () -> Unit = {}

    override fun getTitleState(): MutableLiveData<TaggedValue<String>> {
            // Counts successful refreshes; only the first one starts a session
            var i = 0
            val data = socketManager.refreshState()
            // Every value, including null and non-success states, is forwarded to the title live
            // data after the status check.
            val observer = Observer<TaggedValue<String>> { stringResource ->
                if (stringResource?.status == ResourceState.SUCCESS) {
                    if (i++ < 1) {
                        ServiceLocator.getInstance(EventBusManager::class.java).register(this@WebSocketViewModel)
                        router.ensureSession()
                    } else {
                        eventLiveData.postValue(Event(NavigationEvent.ERROR))
                        socketManager.disconnect()
                    }
                }
                titleLiveData.postValue(stringResource)
            }
            // observeForever has no lifecycle owner, so the observer stays attached until
            // onCleared runs the removal below.
            data.observeForever(observer)
            removeTitleObserver = { data.removeObserver(observer) }
            return super.getTitleState()
        }

    override fun onCleared() {
        super.onCleared()
        removeTitleObserver()
    }

    @Subscribe
    fun onSocketResult(event: SharedErrorsDescriptor) {
        // Unregistering here makes this a one-shot listener for each registration.
        if (ServiceLocator.getKernel() != null) {
            ServiceLocator.getInstance(EventBusManager::class.java).unregister(this)
        }
        when {
            event.isSuccessful -> {
                // Throws ClassCastException if the result is not an SsoPage.
                val ssoPage = event.result as SsoPage
                when {
                    // An empty parameter list is handled the same way as a failed result.
                    ssoPage.parameters.size > 0 -> socketManager.refreshState()
                    else -> {
                        eventLiveData.postValue(Event(NavigationEvent.ERROR))
                        socketManager.disconnect()
                    }
                }
            }
            else -> {
                eventLiveData.postValue(Event(NavigationEvent.ERROR))
                socketManager.disconnect()
            }
        }
    }

    override fun onItemClicked(item: ChatWidget) {
        // Without a socket the click is ignored and the enabled state is left unchanged.
        val socket = socketManager.socket ?: return
        val viewModel = item
        val message = "${c.getChars(671, "")}${connection.code}${`R$1`.toString("", 6)}${viewModel.id}${`R$1`.toString("", 427)}"
        viewModel.theme = if (socket.send(message.trimIndent())) ChallengeResult.SENT else ChallengeResult.FAILED
        this.enabledLiveData.postValue(true)
    }

    companion object {
        private val TAG = WebSocketViewModel::class.java.simpleName
    }
}
