/*
 * Exposes four LiveData streams filled by asynchronous OkHttp callbacks from the injected
 * repository: an image, a downloaded file, a parsed init result and a status value. Each loader
 * posts a loading state, enqueues a request and then posts success or error from the callback
 * thread. Because postValue is used, a new value shows up in `value` only after the main thread
 * dispatches it. requestStatus ties the streams together: a FAILURE status reloads the image and
 * clears the file stream, and SUCCESS sets the session's enabled flag.
 */
package com.pridalia.touchbanking

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.graphics.Bitmap
import com.android.volley.`R$1`
import com.pridalia.coremodule.utils.BitmapConverter
import com.pridalia.restclient.DefaultJsonBodyConverter
import com.google.gson.JsonParser
import com.google.inject.Inject
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpCookie
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AccountViewModel @Inject constructor(private val repository: ApiRequestClient) : ViewModel() {

    /**
     * Holds the init result. It stays null until getUserLiveData first posts a loading state.
     */
    private var userLiveData: MutableLiveData<TaggedValue<CaptchaResult>> =
        MutableLiveData()

    private var bitmapLiveData: MutableLiveData<TaggedValue<Bitmap>> =
        MutableLiveData()

    private var fileLiveData: MutableLiveData<Event<TaggedValue<File>>> =
        MutableLiveData()

    private var statusLiveData: MutableLiveData<ChatEvent> =
        MutableLiveData()

    /**
     * This is the session shared with the other view models. The status and user callbacks write
     * its enabled and category fields.
     */
    @Inject
    private lateinit var session: AccountDetails

    fun getFileLiveData(): MutableLiveData<Event<TaggedValue<File>>> {
        return fileLiveData
    }


    /**
     * When refresh is false and the stream already holds a value, the existing stream is returned
     * and no request is made.
     */
    fun loadBitmap(refresh: Boolean): MutableLiveData<TaggedValue<Bitmap>> {
        if (refresh) {
            bitmapLiveData.postValue(null)
        }

        // `value` is not yet updated by the posts above, so refresh has to be checked on its own
        // to force the request.
        if (refresh || bitmapLiveData.value == null) {
            bitmapLiveData.postValue(TaggedValue.loading())

            repository.enqueueWithPrefix(object :
                Callback {
                override fun onFailure(call: Call, e: IOException) {
                    bitmapLiveData.postValue(TaggedValue.error())
                }

                override fun onResponse(call: Call, response: Response) {
                    // If the body is missing or the converter does not return a Bitmap, success is
                    // still posted, but with a null bitmap.
                    val bitmap = response.body()
                        ?.run { BitmapConverter().convertResponseBody(byteStream(), Void::class.java) } as? Bitmap
                    bitmapLiveData.postValue(TaggedValue.success(bitmap))
                }
            })
        }

        return bitmapLiveData
    }




    fun setFileLiveData(liveData: MutableLiveData<Event<TaggedValue<File>>>) {
        fileLiveData = liveData
    }

    /**
     * Reads one string field from the JSON response, uppercases it and maps it to a ChatEvent by
     * constant name, so "success" becomes SUCCESS. If the body is missing, is not an object or
     * lacks the field, nothing is posted.
     */
    fun requestStatus(inputText: String, file: String?) {
        repository.enqueueWithParams(inputText, file, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                statusLiveData.postValue(ChatEvent.ERROR)
            }

            override fun onResponse(call: Call, response: Response) {
                response.body()?.let {
                    JsonParser().parse(BufferedReader(InputStreamReader(it.byteStream())))
                        ?.asJsonObject?.get(StringDecoder.getChars(3717, ""))?.asString?.uppercase()?.run {
                            ChatEvent.valueOf(this)
                        }?.also {
                            when (it) {
                                ChatEvent.SUCCESS -> session.enabled = true
                                ChatEvent.FAILURE -> {
                                    // This reloads the image and posts null to the file stream.
                                    // Once that null is dispatched, the next getFile call requests
                                    // a new file.
                                    loadBitmap(true)
                                    getFileLiveData().postValue(null)
                                }
                                ChatEvent.ERROR -> {}
                            }
                            statusLiveData.postValue(it)
                        }
                }
            }
        })
    }

    fun setStatusLiveData(liveData: MutableLiveData<ChatEvent>) {
        statusLiveData = liveData
    }

    fun getStatusLiveData(): MutableLiveData<ChatEvent> {
        return statusLiveData
    }

    fun getUserLiveData(): MutableLiveData<TaggedValue<CaptchaResult>> {

        if (userLiveData.value == null) {
            userLiveData.postValue(TaggedValue.loading())

            repository.enqueueWithExtras(object :
                Callback {
                override fun onFailure(call: Call, e: IOException) {
                    userLiveData.postValue(TaggedValue.error())
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is parsed as an InitRequest, and its init field becomes the posted
                    // result. If parsing fails, the result is null.
                    val category = (response.body()
                        ?.run { DefaultJsonBodyConverter().convertResponseBody(byteStream(), InitRequest::class.java) } as? InitRequest)
                        ?.run {
                            init
                        }


                    category?.run{
                        // A session cookie is needed only when results equals this particular
                        // constant. For any other value, the category is posted unchanged.
                        if(results==`R$1`.toString("", 6)){
                            // Store the matching cookie's value; nothing is posted when it is missing
                            HttpCookie.parse(response.header(`R$1`.toString("", 22))).run {
                                session.category = this.firstOrNull {
                                    it.name == StringDecoder.getChars(1007, "")
                                }?.value ?: return
                            }
                        }
                    }


                    userLiveData.postValue(TaggedValue.success(category))
                }
            })
        }

        return userLiveData
    }

    /**
     * Returns whatever file is currently held, without waiting. On the first call this is null
     * because the request has only just been enqueued. Callers that need the download should
     * observe getFileLiveData.
     */
    fun getFile(): File? {
        if (fileLiveData.value == null) {
            fileLiveData.postValue(Event(TaggedValue.loading()))
            repository.enqueueWithTokenSuffix(object :
                Callback {
                override fun onFailure(call: Call, e: IOException) {
                    fileLiveData.postValue(Event(TaggedValue.error()))
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val file = response.body()
                            ?.run { TempFileBodyConverter().convertResponseBody(byteStream(), Void::class.java) } as? File
                        fileLiveData.postValue(Event(TaggedValue.success(file)))
                    } catch (e: SsoCallbackException) {}
                }
            })
        }
        return fileLiveData.value?.peekContent()?.value
    }
}
