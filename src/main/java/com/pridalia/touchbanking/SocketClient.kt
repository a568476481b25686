/*
 * Runs a chat session over a WebSocket and an HTTP polling loop, and reports state, navigation
 * events, loading flags and new chat messages through LiveData. refreshState asks the API for a
 * session first; on one result value it stores the session token and opens the socket, whose
 * listener sends an authentication message on open and then sends each JSON message to heartbeats,
 * navigation events or new ChatWidget items. connect starts a polling timer whose results are used
 * only while no socket exists, and they feed the same items list. The two timers are shared state:
 * each start path cancels both before creating its own, and postEvent and disconnect tear
 * everything down.
 */
package com.pridalia.touchbanking

import android.arch.lifecycle.MutableLiveData
import android.net.Uri
import com.android.volley.`R$1`
import com.pridalia.restclient.DefaultJsonBodyConverter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.inject.Inject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlin.text.trimIndent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket

/**
 * The injected account is changed throughout this class (call, enabled, active, clear), and api
 * supplies both the OkHttp client and the queued HTTP requests.
 */
class SocketClient @Inject constructor(private val account: AccountDetails, private val api: ApiRequestClient) {

    companion object {
        const val EMPTY = ""
    }

    /**
     * This is the value refreshState returns: LOADING while the session request is in flight,
     * SUCCESS once the socket reports the ready state, and ERROR when the session is rejected or
     * the request fails.
     */
    private var stateLiveData = MutableLiveData<TaggedValue<String>>()
    /**
     * postEvent posts only while this holds no value, so the first navigation event stays until
     * clearItems resets it to null.
     */
    val eventLiveData = MutableLiveData<Event<NavigationEvent>>()
    private val parser = JsonParser()

    /**
     * Set from the session response in refreshState and read in onOpen; while it is null, no
     * authentication message is sent.
     */
    var token: String? = null
    var socket: WebSocket? = null

    /**
     * Collects widgets across every socket message and poll; only addItems appends to it and only
     * clearItems empties it.
     */
    var items = ArrayList<ChatWidget>()
    /**
     * Carries the size of the latest batch, not the total: a poll that adds 3 widgets posts
     * Event(3) even if items already holds 10.
     */
    var countLiveData = MutableLiveData<Event<Int>>()
    var loadingLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * Created once the socket reaches the ready state; onFailure treats a non-null value as a sign
     * that the socket had been live.
     */
    private var reconnectTimer: Timer? = null
    /**
     * Created by connect to drive HTTP polling; cancelTimers stops it.
     */
    private var pingTimer: Timer? = null

    private val client = api.client

    /**
     * Always ends by calling disconnect, so every navigation event, CONNECTED included, stops the
     * timers and closes the socket.
     */
    private fun postEvent(event: NavigationEvent) {
        if (eventLiveData.value == null) {
            eventLiveData.postValue(Event(event))
        } else {
            eventLiveData.value?.peekContent()
        }

        disconnect()
    }

    /**
     * Synchronized because socket callbacks and polling timer threads can both add batches; the
     * loading flag is cleared before the count is posted.
     */
    @Synchronized
    private fun addItems(chatWidgets: List<ChatWidget>) {
        items.addAll(chatWidgets)
        loadingLiveData.postValue(Event(false))
        countLiveData.postValue(Event(chatWidgets.size))
    }

    /**
     * Posting null instead of an Event lets postEvent's null check pass again; clearing token
     * stops a later socket open from sending the old session.
     */
    fun clearItems() {
        items.clear()
        eventLiveData.postValue(null)
        countLiveData.postValue(null)
        loadingLiveData.postValue(null)
        token = null
    }

    private val listener = object : WebSocketListener() {
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // A failure is reported only while a session request is pending or after the ready
            // state started the timer; failures at other times are dropped.
            if (stateLiveData.value?.status == ResourceState.LOADING || reconnectTimer != null) {
                postEvent(NavigationEvent.FAILURE)
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The authentication text puts the token between two fixed strings, and trimIndent
            // removes common leading indentation before it is sent.
            token?.let { tokendp ->
                val authMSG = (StringDecoder.getChars(875, "") + tokendp + StringDecoder.getChars(4, "")).trimIndent()
                webSocket.send(authMSG)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            try {


                // Messages come in two shapes: those with an event object are handled in the first
                // branch and return, and all others are read for a queue object.
                val json = this@SocketClient.parser.parse(text) as JsonObject
                val eventJO = json.get(StringDecoder.getChars(1271, ""))?.asJsonObject

                if (eventJO != null && !eventJO.isJsonNull) {
                    val action = eventJO.get(`R$1`.toString("", -49))?.asString
                    val connectedState = eventJO.get(StringDecoder.getChars(435, ""))?.asString

                    // Action matching ignores case: one action is answered with a heartbeat, and
                    // another carries a connection state that posts FAILURE unless it contains a
                    // fixed substring.
                    if (action.equals(`R$1`.toString("", 2), true)) {
                        sendHeartbeat()
                    } else if (action.equals(`R$1`.toString("", 190), true)) {
                        if (connectedState != null) {
                            if (!connectedState.contains(StringDecoder.getChars(31, ""), true)) {
                                this@SocketClient.postEvent(NavigationEvent.FAILURE)
                            }
                        }
                    }
                    return
                }else{
                    val queue = json.get(StringDecoder.getChars(138, ""))?.asJsonObject
                    queue?.let {
                        if (!queue.isJsonNull) {
                            queue.get(StringDecoder.getChars(6, ""))?.let {
                                if (!it.isJsonNull) {
                                    account.call = it.asString
                                }
                            }
                            val intent = queue.get(StringDecoder.getChars(175, ""))?.asString
                            val state = queue.get(StringDecoder.getChars(72, ""))?.asString
                            val agent = queue.get(StringDecoder.getChars(6, ""))?.asJsonObject

                            // The loading flag is cleared for every queue message, and the first
                            // intent branch may then set it back to true.
                            this@SocketClient.loadingLiveData.postValue(Event(false))
                            // Intents are compared exactly and case-sensitively, the first
                            // matching branch wins, and a null intent matches none.
                            when {
                                intent == StringDecoder.getChars(165, "") -> this@SocketClient.loadingLiveData.postValue(Event(true))
                                intent == StringDecoder.getChars(185, "") -> this@SocketClient.postEvent(NavigationEvent.CONNECTED)
                                intent == `R$1`.toString("", 6) -> {
                                    val agentResults =
                                        agent?.get(`R$1`.toString("", 111))?.asJsonObject?.get(StringDecoder.getChars(9, ""))?.asJsonArray
                                    if (agentResults != null && !agentResults.isJsonNull) {
                                        // Posts CONNECTED for the first entry whose code equals
                                        // account.code and whose result field equals a fixed
                                        // value, then stops looking.
                                        for (agentEntity in agentResults) {
                                            val entrycode = agentEntity.asJsonObject?.get(StringDecoder.getChars(5, ""))?.asString
                                            if (entrycode == account.code) {
                                                val res = agentEntity.asJsonObject?.get(StringDecoder.getChars(4, ""))?.asString
                                                if (res == StringDecoder.getChars(6, "")) {
                                                    this@SocketClient.postEvent(NavigationEvent.CONNECTED)
                                                    break
                                                }
                                            }
                                        }
                                    }

                                }
                                intent == StringDecoder.getChars(55, "") && agent != null && !agent.isJsonNull -> {
                                    val agentType = agent.get(`R$1`.toString("", 93))
                                    // An agent whose type contains a fixed substring (ignoring
                                    // case) gives a RECEIVED widget; any other type, or a missing
                                    // one, gives SYSTEM.
                                    val isAgent = agentType?.asString?.contains(`R$1`.toString("", 4), true) ?: false
                                    agent.get(`R$1`.toString("", -51))?.asString?.let {
                                        addItems(arrayListOf(ChatWidget(if (isAgent) ChannelType.RECEIVED else ChannelType.SYSTEM, it)))
                                    }
                                }
                                // In the ready state the account is enabled, so later refreshState
                                // calls skip the session request; any timers are replaced by one
                                // that sends a fixed message on this socket every 50000 ms.
                                intent == StringDecoder.getChars(2867, "") && (state == StringDecoder.getChars(46, "")) -> {
                                    stateLiveData.postValue(TaggedValue(ResourceState.SUCCESS))
                                    account.enabled = true
                                    this@SocketClient.cancelTimers()
                                    // Send the message every 50 seconds
                                    this@SocketClient.reconnectTimer = fixedRateTimer(period = 50000) {
                                        val heaertMsg = `R$1`.toString("", -17).trimIndent()
                                        webSocket.send(heaertMsg)
                                    }
                                }

                            }
                        }
                    }

                }

            } catch (ignore: SsoNetworkException) {
            }
        }
    }


    /**
     * Returns the same LiveData on every call; a session request starts only while the account is
     * not enabled.
     */
    fun refreshState(): MutableLiveData<TaggedValue<String>> {
        if (!account.enabled) {
            stateLiveData.value = TaggedValue(ResourceState.LOADING)
            api.tryEnqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    this@SocketClient.postEvent(NavigationEvent.FAILURE)
                }

                override fun onResponse(call: Call, response: Response) {

                    // A missing body or a body that does not convert to SessionResponse leaves
                    // entities null, which falls through to ERROR and FAILURE below.
                    val entities: SessionResponse? = response.body()?.let {
                        DefaultJsonBodyConverter().convertResponseBody(it.byteStream(), SessionResponse::class.java) as? SessionResponse
                    }

                    val results: String? = entities?.results

                    if (results != null) {
                        // This result value means the session was refused: the account is cleared
                        // and ERROR is posted, but no FAILURE event.
                        if (results == StringDecoder.getChars(-7, "")) {
                            disconnect()
                            account.clear()
                            stateLiveData.postValue(TaggedValue(ResourceState.ERROR))
                            return
                        } else if (results == StringDecoder.getChars(33, "")) {
                            account.active = true
                            token = entities?.session

                            // Only the host of account.label is used; its path is dropped and a
                            // trailing slash is added after the fixed prefix.
                            val url = Uri.parse(account.label)

                            val request = Request.Builder()
                                    .url(StringDecoder.getChars(57, "") + url.host + "/")
                                    .build()

                            // An existing socket object is reused; a new one gets this class's
                            // listener and a ping interval of 0.
                            if (socket == null) {
                                socket = RealWebSocket(request, listener, Random(), 0)
                            }
                            (socket as RealWebSocket).connect(client)

                            return
                        }
                    }

                    // Reached for a null result or any value matching neither case.
                    stateLiveData.postValue(TaggedValue(ResourceState.ERROR))
                    this@SocketClient.postEvent(NavigationEvent.FAILURE)
                }

            })
        }

        return this.stateLiveData
    }

    /**
     * The heartbeat carries account.code and is dropped when no socket exists.
     */
    private fun sendHeartbeat() {
        val heaertMsg = (StringDecoder.getChars(-62, "") + account.code + `R$1`.toString("", 3)).trimIndent()
        socket?.send(heaertMsg)
    }

    /**
     * Each timer is cancelled, purged and set to null, so onFailure's timer check sees no live
     * socket afterwards.
     */
    @Synchronized
    private fun cancelTimers() {
        this@SocketClient.pingTimer?.cancel()
        this@SocketClient.pingTimer?.purge()
        this@SocketClient.pingTimer = null
        this@SocketClient.reconnectTimer?.cancel()
        this@SocketClient.reconnectTimer?.purge()
        this@SocketClient.reconnectTimer = null
    }

    /**
     * The HTTP request is sent only when the account is enabled but not active; its response is
     * closed and its failure ignored. 1000 is the WebSocket normal-closure code.
     */
    fun disconnect() {
        this@SocketClient.cancelTimers()

        if (account.enabled) {
            if (!account.active) {
                api.enqueueWithToken(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    override fun onResponse(call: Call, response: Response) {
                        response.close()
                    }
                })
            }
        }
        socket?.close(1000, `R$1`.toString("", 29))
        socket = null
    }


    /**
     * The poll period is the client's read timeout in milliseconds, so a 10000 ms timeout polls
     * every 10 s; Timer rejects a period that is not positive.
     */
    fun connect() {
        this@SocketClient.cancelTimers()

        val now = this@SocketClient.api.client.readTimeoutMillis().toLong()

        this@SocketClient.pingTimer = fixedRateTimer(period = now) {
            api.enqueueWithTokenPath(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) = response.use {
                    // Poll results are skipped while a socket exists, so the socket and the
                    // polling loop do not both add items.
                    if (SocketClient@ socket == null) {
                        //HTTP Result
                        val body = response.body() ?: return@use
                        val json = this@SocketClient.parser.parse(BufferedReader(InputStreamReader(body.byteStream())))
                        // A missing body or result array ends the handler early, and response.use
                        // still closes the response.
                        val result = json?.asJsonObject?.get(`R$1`.toString("", 5))?.asJsonArray ?: return@use

                        this@SocketClient.loadingLiveData.postValue(Event(false))


                        val dataList: MutableList<ChatWidget> = ArrayList()

                        // Each entry's call, connection and cobrowse objects are checked on their
                        // own, so one entry can add a system widget, add a received widget and
                        // post CONNECTED.
                        for (resultEntity in result) {

                            if (resultEntity.isJsonNull) continue

                            var resultObject = resultEntity.asJsonObject

                            var callJO = resultObject.get(StringDecoder.getChars(6, ""))?.asJsonObject
                            if (callJO != null && !callJO.isJsonNull) {

                                var intent = callJO.get(`R$1`.toString("", 3))?.asString

                                when {
                                    intent == StringDecoder.getChars(23, "") -> this@SocketClient.loadingLiveData.postValue(Event(true))
                                    intent == StringDecoder.getChars(18, "") -> {
                                        val agentIdJE = callJO.get(StringDecoder.getChars(4, ""))
                                        // CONNECTED is posted only when the entry's agent id
                                        // equals account.code.
                                        if (agentIdJE?.asString == account.code) {
                                            this@SocketClient.postEvent(NavigationEvent.CONNECTED)
                                        }
                                    }
                                    intent == `R$1`.toString("", 120) -> callJO.get(StringDecoder.getChars(109, ""))?.asString?.let {
                                        dataList.add(ChatWidget(ChannelType.SYSTEM, it))
                                    }
                                }

                            }

                            var connectionJO = resultObject.get(StringDecoder.getChars(1197, ""))?.asJsonObject
                            if (connectionJO != null && !connectionJO.isJsonNull) {
                                connectionJO.get(StringDecoder.getChars(-93, ""))?.asString?.let {
                                    dataList.add(ChatWidget(ChannelType.RECEIVED, it))
                                }
                            }

                            var cobrowseJO = resultObject.get(StringDecoder.getChars(275, ""))?.asJsonObject
                            if (cobrowseJO != null && !cobrowseJO.isJsonNull) {
                                this@SocketClient.postEvent(NavigationEvent.CONNECTED)
                            }

                        }

                        // The whole poll is added as one batch, so countLiveData reports only this
                        // poll's widgets and empty polls post nothing.
                        if (dataList.size > 0) {
                            addItems(dataList)
                        }

                    }
                }
            })
        }


    }
}
