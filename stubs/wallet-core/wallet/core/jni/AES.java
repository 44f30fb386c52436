// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class AES {
    private AES() {
    }

    public static byte[] decryptCBC(byte[] key, byte[] data, byte[] iv, AESPaddingMode mode) {
        return WalletCoreNode.bytes("aesDecryptCBC", key, data, iv, mode.libraryName);
    }
}
