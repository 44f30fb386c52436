package rxhttp

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.zennerio.model.repsonse.AppResponse
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser

/**
 * The app backend wraps every reply as {"code": ..., "msg": ..., "data": ...}; code 200 is
 * success. Any other code becomes ParseException(errorCode = code, message = msg). On success the
 * value is data read as the requested type, except that AppResponse<T> receives the whole envelope.
 * A missing or null data reads as an empty object (HttpEmptyResult, Any).
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {

    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        return decode(response.body?.string() ?: "", type)
    }

    companion object {
        const val SUCCESS_CODE = "200"

        private val gson = Gson()

        fun <T> decode(text: String, type: Type): T {
            val envelope = JsonParser.parseString(text)
            if (envelope !is JsonObject || !envelope.has("code")) {
                throw ParseException("", "reply is not a {code, msg, data} envelope: $text")
            }
            val code = envelope.get("code").asString
            if (code != SUCCESS_CODE) {
                throw ParseException(code, envelope.stringOrNull("msg"))
            }
            if (TypeToken.get(type).rawType == AppResponse::class.java) {
                return gson.fromJson(envelope, type)
            }
            val data = envelope.get("data")
            @Suppress("UNCHECKED_CAST")
            if (type == String::class.java) return (data?.takeUnless { it.isJsonNull }?.asString ?: "") as T
            return gson.fromJson(if (data == null || data.isJsonNull) JsonObject() else data, type)
        }

        private fun JsonObject.stringOrNull(name: String): String? =
            get(name)?.takeUnless(JsonElement::isJsonNull)?.asString
    }
}
