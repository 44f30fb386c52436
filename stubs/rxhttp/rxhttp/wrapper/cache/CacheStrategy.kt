// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.cache

/** Attached to a request as its tag: how to use the response store, and under which key. */
class CacheStrategy(val mode: CacheMode, val key: String)
