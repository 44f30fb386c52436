// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.parse

import java.io.IOException
import okhttp3.Response

/** Turns an HTTP response into a value of type T; the response is closed by the caller. */
fun interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}
