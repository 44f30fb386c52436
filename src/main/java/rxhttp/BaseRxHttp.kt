package rxhttp

import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Request
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.DefaultParser
import rxhttp.wrapper.parse.Parser

/**
 * Base of the request builders: turns the built request into an OkHttp call on the client set in
 * RxHttpPlugins, and hands out the app's three reply parsers.
 */
abstract class BaseRxHttp : CallFactory {

    abstract fun buildRequest(): Request

    override fun newCall(): Call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest())

    /** Sends the request on the calling thread and parses the reply as [type] through the converter. */
    fun <T> executeClass(type: Type): T =
        newCall().execute().use { DefaultParser<T>(type).onParse(it) }

    companion object {
        /** The app backend's {code, msg, data} envelope: data as [type], or a ParseException. */
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)

        /** A Tron full node's reply as [type]; a bare {"Error": ...} reply becomes a ParseException. */
        @JvmStatic
        fun <T> wrapTronResponseParser(type: Type): Parser<T> = TronResponseParser(type)

        /** A JSON-RPC reply: result as [type], or a ParseException carrying error.code and error.message. */
        @JvmStatic
        fun <T> wrapBaseRpcResponseParser(type: Type): Parser<T> = BaseRpcResponseParser(type)
    }
}
