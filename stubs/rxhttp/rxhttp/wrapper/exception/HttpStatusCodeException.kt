// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** The server answered with a status outside 200..299. */
class HttpStatusCodeException(response: Response) :
    IOException("${response.code} ${response.message} ${response.request.method} ${response.request.url}")
