/*
 * Saves a response body to a temporary file. convertResponseBody copies the stream in 1024-byte
 * chunks into a newly created temp file and returns that File. Request conversion is not supported
 * and always yields null. An IOException during copying becomes a BodyConversionException, and
 * both streams are closed in finally either way.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.pridalia.restclient.RestClientBodyConverter
import okhttp3.RequestBody
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type

class TempFileBodyConverter : RestClientBodyConverter() {
    override fun convertRequestBody(value: Any, type: Type): RequestBody? {
        return null
    }

    override fun convertResponseBody(inputStream: InputStream, type: Type): Any {
        // The file is created and its output stream opened before the try, so an IOException here
        // propagates unwrapped.
        val tmpFile = File.createTempFile(StringDecoder.getChars(145, ""), `R$1`.toString("", 1551))
        var fos: FileOutputStream? = FileOutputStream(tmpFile)
        val bis = BufferedInputStream(inputStream)
        try {

            val buffer = ByteArray(1024)
            while (true) {
                val readBytes = bis.read(buffer)
                if (readBytes == -1) {
                    break
                }
                fos!!.write(buffer, 0, readBytes)
            }
        } catch (e: IOException) {
            RestClientBodyConverter::class.java.simpleName
            e.message
            throw BodyConversionException()
        } finally {
            bis.close()
            fos!!.close()
        }
        // The file is left on disk for the caller, because this method never deletes it.
        return tmpFile
    }
}
