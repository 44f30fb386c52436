package rxhttp

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.zennerio.core.http.api.ApiUrlConstants
import java.net.URLEncoder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.cache.CacheStrategy

/**
 * Request builder. A url without a scheme is a path on the app backend, joined to
 * ApiUrlConstants.BASE_URL when the request is built (so a changed BASE_URL takes effect at once);
 * "{name}" segments are filled by addPath.
 * - get: parameters go in the query string.
 * - postJson: parameters form one JSON object body.
 * - postBody: setBody gives the body, a RequestBody as it is or any other object as JSON.
 */
class RxHttp private constructor(private val kind: Kind, private val url: String) : BaseRxHttp() {

    private enum class Kind { GET, POST_JSON, POST_BODY }

    private val params = LinkedHashMap<String, Any?>()
    private val paths = LinkedHashMap<String, String>()
    private var body: Any? = null
    private var cacheMode = CacheMode.ONLY_NETWORK

    fun add(key: String, value: Any?): RxHttp {
        params[key] = value
        return this
    }

    fun addAll(map: Map<String, *>): RxHttp {
        map.forEach { (key, value) -> params[key] = value }
        return this
    }

    /** [jsonObject] is the text of a JSON object; its members are added as they are. */
    fun addAll(jsonObject: String): RxHttp {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { (key, value) ->
            params[key] = value
        }
        return this
    }

    fun addPath(name: String, value: Any): RxHttp {
        paths[name] = value.toString()
        return this
    }

    fun setBody(body: Any): RxHttp {
        check(kind == Kind.POST_BODY) { "setBody needs a postBody request" }
        this.body = body
        return this
    }

    fun setCacheMode(cacheMode: CacheMode): RxHttp {
        this.cacheMode = cacheMode
        return this
    }

    override fun buildRequest(): Request {
        var path = url
        paths.forEach { (name, value) ->
            path = path.replace("{$name}", URLEncoder.encode(value, "UTF-8").replace("+", "%20"))
        }
        val absolute = if (path.startsWith("http://") || path.startsWith("https://")) {
            path
        } else {
            ApiUrlConstants.BASE_URL.trimEnd('/') + "/" + path.trimStart('/')
        }
        val builder = Request.Builder()
        var bodyText: String? = null
        when (kind) {
            Kind.GET -> {
                val httpUrl = absolute.toHttpUrl().newBuilder()
                params.forEach { (key, value) -> httpUrl.addQueryParameter(key, queryValue(value)) }
                builder.url(httpUrl.build()).get()
            }

            Kind.POST_JSON -> {
                bodyText = gson.toJson(params)
                builder.url(absolute).post(bodyText.toRequestBody(JSON))
            }

            Kind.POST_BODY -> {
                val content = body
                val requestBody = if (content is RequestBody) {
                    content
                } else {
                    bodyText = gson.toJson(content)
                    bodyText.toRequestBody(JSON)
                }
                builder.url(absolute).post(requestBody)
            }
        }
        if (cacheMode != CacheMode.ONLY_NETWORK) {
            val request = builder.build()
            // a ready RequestBody is keyed by its bytes, as other bodies are by their JSON
            val ready = (body as? RequestBody)?.let { Buffer().also(it::writeTo).readUtf8() }.orEmpty()
            builder.tag(CacheStrategy::class.java, CacheStrategy(cacheMode, cacheKey(request, bodyText) + ready))
        }
        return builder.build()
    }

    companion object {
        private val gson = Gson()
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(Kind.GET, url)

        @JvmStatic
        fun postJson(url: String): RxHttp = RxHttp(Kind.POST_JSON, url)

        @JvmStatic
        fun postBody(url: String): RxHttp = RxHttp(Kind.POST_BODY, url)

        private fun queryValue(value: Any?): String? = when (value) {
            null -> null
            is JsonPrimitive -> value.asString
            else -> value.toString()
        }

        /**
         * Method, url and body; a JSON-RPC body leaves out its "id", which is new on every call,
         * so that the same RPC request finds the reply stored before.
         */
        private fun cacheKey(request: Request, bodyText: String?): String {
            var keyBody = bodyText ?: ""
            if (bodyText != null) {
                val element = JsonParser.parseString(bodyText)
                if (element is JsonObject && element.has("jsonrpc")) {
                    element.remove("id")
                    keyBody = element.toString()
                }
            }
            return request.method + " " + request.url + " " + keyBody
        }
    }
}
