// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class MessageSigner {
    private MessageSigner() {
    }

    /** Signs a serialized MessageSigningInput of the coin; returns the serialized output. */
    public static byte[] sign(CoinType coin, byte[] input) {
        return WalletCoreNode.bytes("messageSign", coin.value(), input);
    }
}
