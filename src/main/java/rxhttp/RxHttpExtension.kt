/*
 * Reified extensions that turn the caller's type argument into a reflective Java Type with typeOf
 * and javaType, keeping generic arguments, then pass it to executeClass, or to one of three
 * BaseRxHttp parser wrappers for toAwait or toFlow.
 */
package rxhttp

import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallFlow

inline fun <reified T> BaseRxHttp.executeClass(): T = executeClass(typeOf<T>().javaType)


/**
 * Each await or flow pair differs only in which wrapper builds the parser.
 */
inline fun <reified T> CallFactory.toAwaitBaseRpcResonse(): CallAwait<T> = toAwait(BaseRxHttp.wrapBaseRpcResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T> CallFactory.toAwaitResponse(): CallAwait<T> = toAwait(BaseRxHttp.wrapResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T> CallFactory.toAwaitTronResponse(): CallAwait<T> = toAwait(BaseRxHttp.wrapTronResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T> CallFactory.toFlowBaseRpcResonse(): CallFlow<T> = toFlow(BaseRxHttp.wrapBaseRpcResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T> CallFactory.toFlowResponse(): CallFlow<T> = toFlow(BaseRxHttp.wrapResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T> CallFactory.toFlowTronResponse(): CallFlow<T> = toFlow(BaseRxHttp.wrapTronResponseParser<T>(typeOf<T>().javaType))


/**
 * Wrapping T in List keeps the element type, so executeList<User>() parses into List<User>.
 */
inline fun <reified T> BaseRxHttp.executeList(): List<T> = executeClass(typeOf<List<T>>().javaType)
