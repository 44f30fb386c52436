// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/**
 * A reply that arrived but could not be turned into the requested value: errorCode is the
 * server's own code (empty when it has none) and message its text.
 */
class ParseException(
    val errorCode: String,
    message: String?,
    val response: Response? = null,
) : IOException(message)
