package rxhttp

import java.lang.reflect.Type
import okhttp3.ResponseBody
import rxhttp.wrapper.converter.IConverter

/**
 * Converter for RxHttpPlugins.setConverter: makes the plain toAwait<T>() calls of ApiService read
 * the backend's {code, msg, data} envelope the way ResponseParser does.
 */
object ResponseConverter : IConverter {
    override fun <T> convert(body: ResponseBody, type: Type): T = ResponseParser.decode(body.string(), type)
}
