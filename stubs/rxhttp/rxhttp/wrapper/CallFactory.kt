// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper

import okhttp3.Call

/**
 * Anything that can produce an OkHttp call: the request builders (rxhttp.RxHttp) implement it, and
 * toAwait/toFlow run the call and hand the response to a parser.
 */
interface CallFactory {
    fun newCall(): Call
}
