package com.zennerio.core.ext

import android.webkit.WebView
import com.zennerio.core.helper.RpcHelper
import org.json.JSONObject

/**
 * The native side of the DApp browser's JavaScript bridge. Each function evaluates a script in
 * the page; it is posted to the WebView's thread, since the "_tw_" bridge calls back on a
 * background thread.
 *
 * What the provider script (R.raw.web3_provider, evaluated by initProvder) must offer:
 * - `walletProvider.EthereumProvider(config)` and `walletProvider.SolanaProvider(config)`, and a
 *   `walletProvider.postMessage` hook through which a provider sends each request as
 *   `{id, name, network, object, params}` (read by DappMethodModel; name by DAppMethod);
 * - on each provider (window.ethereum, window.solana, i.e. window[network]):
 *   `sendResponse(id, result)`, `sendError(id, message)`, `setAddress(address)`,
 *   `setConfig({address, chainId, rpcUrl})` (ethereum) and `emit(event, value)`.
 * Chain ids are given to the page as 0x-prefixed hex, addresses and messages as JSON strings.
 */

private const val SOLANA_CHAIN_ID = "501"

private fun WebView.evaluate(script: String) {
    post {
        evaluateJavascript(script, null)
    }
}

private fun String.toJsString(): String = JSONObject.quote(this)

/** "56" → "0x38"; a chain id that is not a decimal number is passed as it is. */
private fun String.toHexChainId(): String {
    val value = toBigIntegerOrNull() ?: return this
    return "0x" + value.toString(16)
}

private fun ethereumConfig(chainId: String, address: String): String {
    return "{address: ${address.toJsString()}, chainId: ${chainId.toHexChainId().toJsString()}, " +
            "rpcUrl: ${RpcHelper.getRpcUrl(chainId).toJsString()}}"
}

/** Evaluates the provider script itself. */
fun WebView.initProvder(providerJs: String) {
    evaluate(providerJs)
}

/**
 * Creates the page's providers for the current account. For a Solana account the EVM provider
 * starts on chain 1 without an address (it gets one on eth_requestAccounts).
 */
fun WebView.injectScript(chainId: String, address: String) {
    val isSolana = chainId == SOLANA_CHAIN_ID
    val ethereum = if (isSolana) ethereumConfig("1", "") else ethereumConfig(chainId, address)
    val solanaAddress = if (isSolana) address else ""
    val script = """
        (function() {
            var config = {
                ethereum: $ethereum,
                solana: {address: ${solanaAddress.toJsString()}, cluster: "mainnet-beta"}
            };
            window.ethereum = new walletProvider.EthereumProvider(config.ethereum);
            window.solana = new walletProvider.SolanaProvider(config.solana);
            walletProvider.postMessage = function(message) {
                window._tw_.postMessage(JSON.stringify(message));
            };
        })();
    """.trimIndent()
    evaluate(script)
}

/**
 * Sends the page's icon to the "favicon" bridge: the touch icon or icon link if the page has one,
 * else /favicon.ico of its origin.
 */
fun WebView.initFavicon() {
    val script = """
        (function() {
            var link = document.querySelector("link[rel='apple-touch-icon']")
                || document.querySelector("link[rel~='icon']");
            var href = link && link.href ? link.href : window.location.origin + "/favicon.ico";
            window.favicon.postMessage(href);
        })();
    """.trimIndent()
    evaluate(script)
}

/** Gives the provider of network its account and answers request id with it. */
fun WebView.setAddress(network: String, address: String, id: Long) {
    val script = """
        (function() {
            var provider = window[${network.toJsString()}];
            if (!provider) return;
            provider.setAddress(${address.toJsString()});
            provider.sendResponse($id, [${address.toJsString()}]);
        })();
    """.trimIndent()
    evaluate(script)
}

/** Moves the EVM provider to the account address on chain chainId (with that chain's RPC). */
fun WebView.set(address: String, chainId: String) {
    val script = """
        (function() {
            if (!window.ethereum) return;
            window.ethereum.setConfig(${ethereumConfig(chainId, address)});
        })();
    """.trimIndent()
    evaluate(script)
}

/** Answers request id with result (a signature or a transaction hash). */
fun WebView.sendResult(network: String, result: String, id: Long) {
    val script = """
        (function() {
            var provider = window[${network.toJsString()}];
            if (provider) provider.sendResponse($id, ${result.toJsString()});
        })();
    """.trimIndent()
    evaluate(script)
}

/** Rejects request id; by default as cancelled by the user. */
fun WebView.sendError(network: String, message: String = "Canceled", id: Long) {
    val script = """
        (function() {
            var provider = window[${network.toJsString()}];
            if (provider) provider.sendError($id, ${message.toJsString()});
        })();
    """.trimIndent()
    evaluate(script)
}

/** Answers request id with null (e.g. wallet_switchEthereumChain succeeded). */
fun WebView.sendNull(network: String, id: Long) {
    val script = """
        (function() {
            var provider = window[${network.toJsString()}];
            if (provider) provider.sendResponse($id, null);
        })();
    """.trimIndent()
    evaluate(script)
}

/** Tells the page (EIP-1193 "chainChanged") that the provider of network is now on chainId. */
fun WebView.emitChange(network: String, chainId: String) {
    val script = """
        (function() {
            var provider = window[${network.toJsString()}];
            if (provider) provider.emit("chainChanged", ${chainId.toHexChainId().toJsString()});
        })();
    """.trimIndent()
    evaluate(script)
}

/** Tells the page (EIP-1193 "accountsChanged") that the provider of network now uses address. */
fun WebView.emitAccountChange(network: String, address: String) {
    val script = """
        (function() {
            var provider = window[${network.toJsString()}];
            if (provider) provider.emit("accountsChanged", [${address.toJsString()}]);
        })();
    """.trimIndent()
    evaluate(script)
}
