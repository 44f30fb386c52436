/*
 * The checks run in order: a failed HTTP status, then a body that is not a JSON object, then an
 * error object, and each one throws. Only a reply that passes all three yields result.
 */
package rxhttp

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser

/**
 * JSON-RPC 2.0 reply {"id", "result"} or {"id", "error": {"code", "message"}} (the shape of
 * BaseRpcResonse): result is read as the requested type, and an error becomes
 * ParseException(errorCode = error.code, message = error.message).
 */
class BaseRpcResponseParser<T>(private val type: Type) : Parser<T> {

    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val reply = JsonParser.parseString(response.body?.string() ?: "")
        // An empty or missing body parses to JsonNull and is rejected here.
        if (reply !is JsonObject) throw ParseException("", "reply is not a JSON-RPC object: $reply")
        val error = reply.get("error")
        // An error that is JSON null or not an object is ignored, and result is read instead.
        if (error is JsonObject) {
            throw ParseException(
                error.get("code")?.takeUnless(JsonElement::isJsonNull)?.asString ?: "",
                error.get("message")?.takeUnless(JsonElement::isJsonNull)?.asString,
            )
        }
        val result = reply.get("result")
        // When String is requested, a primitive result is returned as its text, so a number comes
        // back as its digits. A missing result reaches Gson as null and yields null.
        @Suppress("UNCHECKED_CAST")
        if (type == String::class.java && result != null && result.isJsonPrimitive) return result.asString as T
        return gson.fromJson(result, type)
    }

    private companion object {
        val gson = Gson()
    }
}
