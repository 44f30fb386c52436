package com.zennerio.core.method

/**
 * The requests the injected provider (R.raw.web3_provider) posts to the "_tw_" bridge, by the
 * "name" field of the message. A name the wallet does not handle reads as UNKNOWN.
 */
enum class DAppMethod(val value: String) {
    REQUESTACCOUNTS("requestAccounts"),
    SIGNMESSAGE("signMessage"),
    SIGNPERSONALMESSAGE("signPersonalMessage"),
    SIGNTYPEDMESSAGE("signTypedMessage"),
    SIGNTRANSACTION("signTransaction"),
    SWITCHETHEREUMCHAIN("switchEthereumChain"),
    SIGNRAWTRANSACTION("signRawTransaction"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): DAppMethod {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
