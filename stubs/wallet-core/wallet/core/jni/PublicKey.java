// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

/** A public key: its bytes and the library's key type name. */
public final class PublicKey {
    final byte[] data;
    final String type;

    PublicKey(byte[] data, String type) {
        this.data = data;
        this.type = type;
    }
}
