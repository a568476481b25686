package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.splunk.mint.Mint
import com.splunk.mint.MintLogLevel

object MintLogger {
    private val transactions = HashMap<String, String?>()

    fun logException(exception: Exception) = logExceptionWithData(exception, null)
    fun logExceptionWithData(exception: Exception, dimensionMap: HashMap<String, Any>?) {
        Mint.leaveBreadcrumb(`R$1`.toString("", 1225))
        Mint.logException(dimensionMap, exception)
    }

    fun logEvent(event: String) = logEventWithLevel(event, MintLogLevel.Info, null)
    fun logEventWithLevel(event: String, level: MintLogLevel, dimensionMap: HashMap<String, Any>?) {
        Mint.logEvent(event, level, dimensionMap)
        Mint.leaveBreadcrumb(event)
    }

    fun logEventWithDetail(event: String, detail: String) = logEventWithLevel(event, MintLogLevel.Info, hashMapOf<String, Any>(event to detail))
    fun logErrorEvent(event: String, detail: String, errorCode: String) {
        Mint.logEvent(event, MintLogLevel.Error, detail, errorCode)
        Mint.leaveBreadcrumb(event)
    }

    fun logFailureEvent(event: String, detail: String, errorCode: String) {
        Mint.logEvent(event, MintLogLevel.Error, detail, errorCode)
        Mint.leaveBreadcrumb(event)
    }

    /**********************************************************
     * Transaction methods
     *********************************************************/
    fun startTransaction(transactionKey: String, dimensionMap: HashMap<String, Any>?) {
        val transactionId = Mint.transactionStart(transactionKey, dimensionMap)
        if (null != transactionId) {
            transactions[transactionKey] = transactionId
            Mint.leaveBreadcrumb(`R$1`.toString("", 3969) + transactionKey)
        }
    }

    /**
     * Starts a new transaction.
     * @param transactionKey A key identifying the transaction.
     */
    fun beginTransaction(transactionKey: String) = startTransaction(transactionKey, null)

    /**
     * Cancels a transaction.
     * @param transactionKey A key identifying the transaction.
     * @param stage Additional information about the transaction.
     * @param dimensionMap Optional map of key/value pairs.
     */
    fun cancelTransaction(transactionKey: String, stage: String, dimensionMap: HashMap<String, Any>?) {
        val transactionId = transactions[transactionKey]
        if (null != transactionId) {
            Mint.transactionCancel(transactionId, stage, dimensionMap)
        }
        transactions.remove(transactionKey)
        Mint.leaveBreadcrumb(StringDecoder.getChars(123, "") + transactionKey)
    }

    /**
     * Stops a transaction.
     * @param transactionKey A key identifying the transaction.
     */
    fun endTransaction(transactionKey: String) = stopTransaction(transactionKey, null)

    /**
     * Stops a transaction.
     * @param transactionKey A key identifying the transaction.
     * @param dimensionMap Optional map of key/value pairs.
     */
    fun stopTransaction(transactionKey: String, dimensionMap: HashMap<String, Any>?) {
        val transactionId = transactions[transactionKey]
        if (null != transactionId) {
            Mint.transactionStop(transactionId, dimensionMap)
        }
        transactions.remove(transactionKey)
        Mint.leaveBreadcrumb(`R$1`.toString("", 26) + transactionKey)
    }
}
