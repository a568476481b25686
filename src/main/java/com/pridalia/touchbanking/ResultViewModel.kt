/*
 * Loads an AgentAvailability result through bus subscriptions. getResultLiveData sets loading and
 * asks the starter to ensure a session, and outcomes then arrive as events. Each handler
 * unregisters from its own bus after it handles its event.
 */
package com.pridalia.touchbanking

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.google.inject.Inject
import org.greenrobot.eventbus.Subscribe

class ResultViewModel @Inject constructor(
    private val loader: SessionStarter,
    private val bus: RedirectResponseHandler,
    private val registry: ModelBase
) : ViewModel() {

    private var resultLiveData = MutableLiveData<TaggedValue<AgentAvailability>>()

    init {
        bus.register(this)
        registry.register(this)
    }

    fun getResultLiveData(): MutableLiveData<TaggedValue<AgentAvailability>> {
        if (resultLiveData.value == null) {
            resultLiveData.value = TaggedValue.loading()
            loader.ensureSession()
        }
        return resultLiveData
    }

    @Subscribe
    fun onSimpleEvent(event: SharedErrorsDescriptor) {
        if (!event.isSuccessful()) {
            resultLiveData.value = TaggedValue.error()
        }
        bus.unregister(this)
    }

    @Subscribe
    fun onResultEvent(event: SharedErrorListDescriptor) {
        // The normalized status must match a constant name in AgentAvailability. If an
        // SsoUrlException is thrown, the stream stays at loading and the model remains registered.
        resultLiveData.value = try {
            if (event.isSuccessful()) {
                TaggedValue.success(AgentAvailability.valueOf(event.getResult().getNormalizedStatus()))
            } else {
                TaggedValue.error()
            }
        } catch (e: SsoUrlException) { return }
        registry.unregister(this)
    }
}
