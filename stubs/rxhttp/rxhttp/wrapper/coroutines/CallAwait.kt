// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.coroutines

/** One request, sent when await() is called; await() suspends until the reply is parsed. */
interface CallAwait<T> {
    suspend fun await(): T
}
