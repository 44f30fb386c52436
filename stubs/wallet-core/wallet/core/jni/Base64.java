// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data) {
        return WalletCoreNode.string("base64Encode", (Object) data);
    }

    public static byte[] decode(String string) {
        return WalletCoreNode.bytes("base64Decode", string);
    }
}
