// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.cache

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Applies a request's CacheStrategy: with REQUEST_NETWORK_FAILED_READ_CACHE a 2xx reply body is
 * written to [directory] under a hash of the key, and an IOException from the network is answered
 * with the stored body when there is one.
 */
internal class CacheInterceptor(private val directory: () -> File?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val strategy = request.tag(CacheStrategy::class.java)
        val dir = directory()
        if (strategy == null || strategy.mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || dir == null) {
            return chain.proceed(request)
        }
        val bodyFile = File(dir, hash(strategy.key))
        val typeFile = File(dir, hash(strategy.key) + ".type")
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            if (!bodyFile.isFile) throw e
            val mediaType = if (typeFile.isFile) typeFile.readText().toMediaTypeOrNull() else null
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(bodyFile.readBytes().toResponseBody(mediaType))
                .build()
        }
        if (!response.isSuccessful) return response
        val body = response.body ?: return response
        val mediaType = body.contentType()
        val bytes = body.bytes()
        dir.mkdirs()
        val tmp = File(dir, bodyFile.name + ".tmp")
        tmp.writeBytes(bytes)
        if (!tmp.renameTo(bodyFile)) {
            bodyFile.delete()
            tmp.renameTo(bodyFile)
        }
        if (mediaType != null) typeFile.writeText(mediaType.toString()) else typeFile.delete()
        return response.newBuilder().body(bytes.toResponseBody(mediaType)).build()
    }

    private fun hash(key: String): String =
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
