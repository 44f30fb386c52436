// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
@file:JvmName("CallFactoryExt")

package rxhttp

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.parse.DefaultParser
import rxhttp.wrapper.parse.Parser

/** Sends the request and parses the reply with [parser]; cancelling the coroutine cancels the call. */
fun <T> CallFactory.toAwait(parser: Parser<T>): CallAwait<T> = object : CallAwait<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { continuation ->
        val call = newCall()
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use { parser.onParse(it) }
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                    return
                }
                continuation.resume(result)
            }
        })
    }
}

/** Parses the reply as T (generic arguments kept) through the converter set in RxHttpPlugins. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toAwait(): CallAwait<T> = toAwait(DefaultParser<T>(typeOf<T>().javaType))

fun <T> CallFactory.toFlow(parser: Parser<T>): CallFlow<T> = CallFlow(toAwait(parser))
