// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class BitcoinScript {
    private final byte[] data;

    private BitcoinScript(byte[] data) {
        this.data = data;
    }

    public static BitcoinScript lockScriptForAddress(String address, CoinType coin) {
        return new BitcoinScript(WalletCoreNode.bytes("lockScriptForAddress", address, coin.value()));
    }

    public byte[] data() {
        return data.clone();
    }
}
