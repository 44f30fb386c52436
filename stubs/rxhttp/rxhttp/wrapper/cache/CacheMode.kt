// Stand-in for the unserved RxHttp library: only the members this project calls, written from its call sites.
package rxhttp.wrapper.cache

enum class CacheMode {
    /** Always ask the network; nothing is stored. */
    ONLY_NETWORK,

    /** Ask the network and store a successful reply; when the network fails, answer from the store. */
    REQUEST_NETWORK_FAILED_READ_CACHE,
}
