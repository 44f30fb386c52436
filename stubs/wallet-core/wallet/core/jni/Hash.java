// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class Hash {
    private Hash() {
    }

    public static byte[] keccak256(byte[] data) {
        return WalletCoreNode.bytes("keccak256", data);
    }
}
