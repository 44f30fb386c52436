// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class BitcoinAddress {
    private final String description;

    public BitcoinAddress(PublicKey publicKey, byte prefix) {
        description = WalletCoreNode.string("bitcoinAddress", publicKey.data, publicKey.type, prefix & 0xff);
    }

    public String description() {
        return description;
    }
}
