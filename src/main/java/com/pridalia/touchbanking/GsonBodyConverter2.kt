package com.pridalia.touchbanking

import com.pridalia.restclient.DefaultJsonBodyConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Date

/**
 * Serializes request objects into JSON request bodies and parses response streams back into
 * objects. Both directions use one Gson instance, built in init with a Date adapter that reads and
 * writes dates through DateFormatter.
 */
class GsonBodyConverter2 : DefaultJsonBodyConverter() {
    private val gson: Gson

    private inner class DateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
        override fun serialize(o: Date, type: Type, context: JsonSerializationContext): JsonElement? {
            try {
                return serializeDate(o, type, context)
            } catch (e: ProxyFailure) {
                return null
            }
        }

        fun serializeDate(src: Date, typeOF: Type, context: JsonSerializationContext): JsonPrimitive {
            return JsonPrimitive(DateFormatter.format(src))
        }

        /**
         * Yields null for the value instead of propagating a ProxyFailure.
         */
        override fun deserialize(json: JsonElement, typeOF: Type, context: JsonDeserializationContext): Date? {
            try {
                return deserializeDate(json, typeOF, context)
            } catch(e: ProxyFailure) {
                return null
            }
        }

        /**
         * A string that DateFormatter cannot parse (it returns null) becomes a JsonParseException
         * whose message ends with the raw value.
         */
        fun deserializeDate(jsonElement: JsonElement, typeOF: Type, context: JsonDeserializationContext): Date
                = DateFormatter.parse(jsonElement.asString) ?: throw JsonParseException("${XorStrings.getChars(28, "")}${jsonElement.asString}")
    }

    init {
        val gsonBuilder = GsonBuilder()
        // Registered for exactly Date::class.java, so Date subclasses such as java.sql.Date do not
        // go through this adapter.
        gsonBuilder.registerTypeAdapter(Date::class.java, DateAdapter())
        gson = gsonBuilder.create()
    }

    override fun convertRequestBody(body: Any, type: Type): RequestBody = RequestBody.create(MediaType.parse(XorStrings.getChars(-102, "")), gson.toJson(body, type))

    /**
     * Reads the whole stream into a string first, then parses it as the requested type. Any
     * failure, including a parse error from the date adapter, is rethrown wrapped in
     * WrappedCheckedException.
     */
    override fun convertResponseBody(inputStream: InputStream, type: Type): Any {
        try {
            return gson.fromJson(convertResponseBodyToString(inputStream), type)
        } catch (e: Exception) {
            throw WrappedCheckedException(e)
        }
    }
}
