// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.converter

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import rxhttp.wrapper.exception.ParseException

/** The default converter: the whole body is JSON of the requested type. */
class GsonConverter(private val gson: Gson = Gson()) : IConverter {
    @Throws(IOException::class)
    override fun <T> convert(body: ResponseBody, type: Type): T {
        val text = body.string()
        @Suppress("UNCHECKED_CAST")
        return if (type == String::class.java) {
            text as T
        } else {
            gson.fromJson<T>(text, type)
                ?: throw ParseException("", "empty body for $type", null)
        }
    }
}
