// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class Base58 {
    private Base58() {
    }

    public static String encodeNoCheck(byte[] data) {
        return WalletCoreNode.string("base58EncodeNoCheck", data);
    }

    public static byte[] decodeNoCheck(String string) {
        return WalletCoreNode.bytes("base58DecodeNoCheck", string);
    }
}
