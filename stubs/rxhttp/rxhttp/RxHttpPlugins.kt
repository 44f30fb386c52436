// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp

import java.io.File
import okhttp3.OkHttpClient
import rxhttp.wrapper.cache.CacheInterceptor
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.converter.IConverter

/**
 * Global settings: the OkHttp client every request runs on, the converter behind toAwait<T>()
 * without a parser, and the directory that CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE stores in.
 */
object RxHttpPlugins {

    @Volatile
    private var client: OkHttpClient? = null

    @Volatile
    private var converter: IConverter = GsonConverter()

    @Volatile
    private var cacheDirectory: File? = null

    /** Uses [okHttpClient] (plus the response store) for every request from now on. */
    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = withCache(okHttpClient)
        return this
    }

    @JvmStatic
    fun setConverter(converter: IConverter): RxHttpPlugins {
        this.converter = converter
        return this
    }

    /** Directory for CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE; without one that mode only asks the network. */
    @JvmStatic
    fun setCache(directory: File): RxHttpPlugins {
        cacheDirectory = directory
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient =
        client ?: synchronized(this) { client ?: withCache(OkHttpClient()).also { client = it } }

    @JvmStatic
    fun getConverter(): IConverter = converter

    private fun withCache(okHttpClient: OkHttpClient): OkHttpClient =
        okHttpClient.newBuilder().addInterceptor(CacheInterceptor { cacheDirectory }).build()
}
