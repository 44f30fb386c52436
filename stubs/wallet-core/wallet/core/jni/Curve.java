// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public enum Curve {
    SECP256K1("secp256k1"),
    ED25519("ed25519");

    final String libraryName;

    Curve(String libraryName) {
        this.libraryName = libraryName;
    }
}
