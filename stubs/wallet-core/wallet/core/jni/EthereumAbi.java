// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class EthereumAbi {
    private EthereumAbi() {
    }

    public static byte[] encodeTyped(String messageJson) {
        return WalletCoreNode.bytes("ethereumAbiEncodeTyped", messageJson);
    }
}
