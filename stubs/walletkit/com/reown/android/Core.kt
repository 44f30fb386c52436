// Stand-in for the unserved Reown android-core library: only the members this project reaches
// (through WalletKit models), written from its call sites.
package com.reown.android

object Core {
    sealed class Model {
        /** Describes a peer (dapp or wallet): shown by the app as name, url and first icon. */
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String? = null,
        ) : Model()
    }
}
