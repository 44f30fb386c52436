// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.converter

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody

/** Turns a successful response body into a value of the requested type. */
interface IConverter {
    @Throws(IOException::class)
    fun <T> convert(body: ResponseBody, type: Type): T
}
