// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.parse

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException

/**
 * The parser behind toAwait<T>() without a parser: a non-2xx status throws HttpStatusCodeException,
 * otherwise the body goes through the converter set with RxHttpPlugins.setConverter.
 */
class DefaultParser<T>(private val type: Type) : Parser<T> {
    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        val body = response.body ?: throw HttpStatusCodeException(response)
        return RxHttpPlugins.getConverter().convert(body, type)
    }
}
