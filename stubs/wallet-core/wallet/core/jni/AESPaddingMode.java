// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public enum AESPaddingMode {
    PKCS7("pkcs7");

    final String libraryName;

    AESPaddingMode(String libraryName) {
        this.libraryName = libraryName;
    }
}
