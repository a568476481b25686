/*
 * Abstract base for list screens. It relays count, loading and navigation events from a shared
 * SocketClient into its own LiveData, and resets the socket and session when a screen starts. Its
 * relay observers are attached forever in init and removed in onCleared, so a cleared model no
 * longer receives the source's posts. Subclasses decide what an item click does and may drive the
 * protected enabled, event and title streams.
 */
package com.pridalia.touchbanking

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import nz.co.lorvario.toolkit.core.module.ServiceLocator

abstract class BaseListViewModel(private val session: AccountDetails, private val source: SocketClient) : ViewModel() {

    /**
     * Starts out as the source's own list reference. setItems replaces only this model's
     * reference.
     */
    private var items: ArrayList<ChatWidget> = source.items
    private var indexLiveData = MutableLiveData<Event<Int>>()
    private var toggleLiveData = MutableLiveData<Event<Boolean>>()
    @JvmField
    protected var enabledLiveData = MutableLiveData<Boolean>()
    private val messageLiveData = MutableLiveData<Event<String>>()
    @JvmField
    protected val eventLiveData = MutableLiveData<Event<NavigationEvent>>()
    @JvmField
    protected var titleLiveData = MutableLiveData<TaggedValue<String>>()

    /**
     * The relays use postValue, so this model's observers get values later on the main thread, and
     * quick successive values may be merged into one.
     */
    private val countObserver = Observer<Event<Int>> {
        indexLiveData.postValue(it)
    }
    private val loadingObserver = Observer<Event<Boolean>> {
        toggleLiveData.postValue(it)
    }
    private val eventObserver = Observer<Event<NavigationEvent>> {
        eventLiveData.postValue(it)
    }

    /**
     * observeForever has to be called on the main thread, so this model must be constructed there.
     */
    init {
        source.countLiveData.observeForever(countObserver)
        source.loadingLiveData.observeForever(loadingObserver)
        source.eventLiveData.observeForever(eventObserver)
    }

    override fun onCleared() {
        source.countLiveData.removeObserver(countObserver)
        source.loadingLiveData.removeObserver(loadingObserver)
        source.eventLiveData.removeObserver(eventObserver)
    }

    open fun getTitleState(): MutableLiveData<TaggedValue<String>> {
        return titleLiveData
    }


    fun setItems(items: ArrayList<ChatWidget>) {
        this.items = items
    }

    /**
     * The relays post to whichever instance the field holds at that moment. Observers still
     * attached to a replaced instance stop getting relayed values.
     */
    fun setIndexLiveData(indexLiveData: MutableLiveData<Event<Int>>) {
        this.indexLiveData = indexLiveData
    }

    abstract fun onItemClicked(item: ChatWidget)

    fun getItems(): ArrayList<ChatWidget> {
        return items
    }

    fun setToggleLiveData(toggleLiveData: MutableLiveData<Event<Boolean>>) {
        this.toggleLiveData = toggleLiveData
    }

    fun getIndexLiveData(): MutableLiveData<Event<Int>> {
        return indexLiveData
    }

    fun setEnabledLiveData(enabledLiveData: MutableLiveData<Boolean>) {
        this.enabledLiveData = enabledLiveData
    }

    fun getToggleLiveData(): MutableLiveData<Event<Boolean>> {
        return toggleLiveData
    }

    fun getEnabledLiveData(): MutableLiveData<Boolean> {
        return enabledLiveData
    }

    fun getMessageLiveData(): MutableLiveData<Event<String>> {
        return messageLiveData
    }

    fun getEventLiveData(): MutableLiveData<Event<NavigationEvent>> {
        return eventLiveData
    }

    fun getTitleLiveData(): MutableLiveData<TaggedValue<String>> {
        return titleLiveData
    }

    /**
     * The message is set synchronously, the socket is cleared and disconnected, and then the
     * session is reset. If the display status is false or the session is active, only category and
     * enabled are reset. If the display status is true and the session is inactive, clear() is
     * called.
     */
    open fun onStart() {
        messageLiveData.value = Event(StringDecoder.getChars(583, ""))
        source.clearItems()
        source.disconnect()
        val userSession: UserSession = ServiceLocator.getInstance(UserSession::class.java)
        if (!userSession.getDisplayStatus() || session.active) {
            session.category = null
            session.enabled = false
        } else {
            session.clear()
        }
    }
}
