package rxhttp

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser

/**
 * A Tron full node replies with the bare object (no envelope) and reports a rejected request as
 * {"Error": "..."}. That becomes ParseException(errorCode = "", message = the text), unless the
 * requested model has an Error field of its own (TronBalanceModel, CreatedTransaction), whose
 * callers read it. Results such as result.result = false are left to the callers too.
 */
class TronResponseParser<T>(private val type: Type) : Parser<T> {

    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val element = JsonParser.parseString(response.body?.string() ?: "")
        if (element is JsonObject && element.has("Error") && !hasErrorField(TypeToken.get(type).rawType)) {
            throw ParseException("", element.get("Error").asString)
        }
        return gson.fromJson(element, type)
    }

    private fun hasErrorField(rawType: Class<*>): Boolean =
        generateSequence<Class<*>>(rawType) { it.superclass }.any { c -> c.declaredFields.any { it.name == "Error" } }

    private companion object {
        val gson = Gson()
    }
}
