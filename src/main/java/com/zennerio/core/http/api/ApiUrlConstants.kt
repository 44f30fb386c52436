package com.zennerio.core.http.api

object ApiUrlConstants {

    /**
     * The backend every ApiService request goes to; the environment switch in the general
     * settings rewrites it and stores it with WalletConfigHelper.setAppRequestUrl.
     */
    var BASE_URL = "https://api.service.example/"

    /**
     * AES key of the RPC list that v1/app/config returns encrypted (AES-CBC, the key's first 16
     * bytes as IV).
     */
    const val ASE_KEY = "zennerio-wallet-rpc-config-key-0"
}
