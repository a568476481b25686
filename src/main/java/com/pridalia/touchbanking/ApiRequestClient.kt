package com.pridalia.touchbanking

import com.android.volley.`R$1`
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Each method builds one URL from the config and enqueues a single asynchronous GET, the
 * Request.Builder default, on the shared client.
 */
class ApiRequestClient(
    val client: OkHttpClient,
    private val config: AccountDetails,
) {
    fun enqueueWithDefaults(callback: Callback) {
        val url = buildString {
            append(config.label)
            append(`R$1`.toString(" cesgaf9}kvt4#ts\"", -113))
            append(config.code)
            append(`R$1`.toString("\"bth}y7", 4))
            append(config.description)
        }
        // Request.Builder.url throws IllegalArgumentException on the calling thread if the
        // assembled text is not a valid URL; only after that does enqueue hand the call off and
        // report through callback.
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    fun enqueueWithTokenPath(callback: Callback) {
        // A null category returns before any request, so the callback is never invoked and the
        // caller gets no failure signal.
        val category = config.category ?: return
        val url = buildString {
            append(config.label)
            append(XorStrings.getChars(-69, "4\u007fu\u007fko$: ,$( -g:#<r=*#\";<:h"))
            append(category)
            append(`R$1`.toString("6a}\u007fx", 144))
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    fun enqueueWithSegment(segment: String, callback: Callback) {
        val category = config.category ?: return
        val url = buildString {
            append(config.label)
            append(XorStrings.getChars(83, "|7=7#w<\"84<08%o2+4z5\";:#$\"p"))
            append(category)
            append(XorStrings.getChars(1681, "7q{ua+"))
            append(segment)
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    fun tryEnqueue(callback: Callback): Boolean {
        // False means no request because label is null; true only means the call was queued, not
        // that it succeeded.
        val label = config.label ?: return false
        val url = buildString {
            append(label)
            append(`R$1`.toString("u84<*p!46+\u00117*i8!:t", 90))
            append(config.subtitle)
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
        return true
    }

    fun enqueueWithParams(path: String, params: String?, callback: Callback) {
        val category = config.category ?: return
        var base = buildString {
            append(config.label)
            append(`R$1`.toString("7zrzh2wq6(6&j5.7w:/8?$!!m", 184))
            append(category)
            append(`R$1`.toString("l%- +r", 106))
            append(path)
            append(XorStrings.getChars(141, "+~ft,"))
            append(config.code)
        }
        if (params != null) {
            // Integer division makes the key 186 / 35 = 5; the query part is added only when
            // params is non-null.
            base += `R$1`.toString("#efx}icm0", 186 / 35) + params
        }
        client.newCall(Request.Builder().url(base).build()).enqueue(callback)
    }

    fun enqueueWithExtras(callback: Callback) {
        val url = buildString {
            append(config.label)
            append(XorStrings.getChars(-26, "i$ (>d%#';~!:#k2$8-)g"))
            append(config.description)
            // With a null reference this segment is left out entirely.
            if (config.reference != null) {
                append(XorStrings.getChars(3, "%fwgil4"))
                append(config.reference)
            }
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    fun enqueueWithToken(callback: Callback) {
        val category = config.category ?: return
        val url = buildString {
            append(config.label)
            append(`R$1`.toString("`393'{0.4084<9s.70~1&76/(&t", 207))
            append(category)
            append(`R$1`.toString(" cggo6=", 6))
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    fun enqueueWithPrefix(callback: Callback) {
        val prefix = config.category ?: return
        val url = buildString {
            append(config.label)
            append(`R$1`.toString(">q{ua9tyinxt|1vm`ef*unw7zox\u007fdaa-", 17))
            append(prefix)
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    fun enqueueWithTokenSuffix(callback: Callback) {
        val category = config.category ?: return
        val url = buildString {
            append(config.label)
            append(XorStrings.getChars(4, "+fnf|&ij|ymgq>sfp|y9oxl\$oxmlinl>"))
            append(category)
        }
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    companion object {
        @JvmStatic
        fun getInstance(client: OkHttpClient, config: AccountDetails) = ApiRequestClient(client, config)
    }
}
