// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

/** An HD wallet from a mnemonic; the mnemonic and passphrase stay here and go with each call. */
public final class HDWallet {
    private final String mnemonic;
    private final String passphrase;

    public HDWallet(String mnemonic, String passphrase) {
        this.mnemonic = WalletCoreNode.string("hdCheck", mnemonic, passphrase);
        this.passphrase = passphrase;
    }

    /** A new wallet with a fresh mnemonic of the given entropy strength in bits (128 gives 12 words). */
    public HDWallet(int strength, String passphrase) {
        this.mnemonic = WalletCoreNode.string("hdCreate", strength, passphrase);
        this.passphrase = passphrase;
    }

    public String mnemonic() {
        return mnemonic;
    }

    public PrivateKey getKeyForCoin(CoinType coin) {
        return new PrivateKey(WalletCoreNode.bytes("hdKeyForCoin", mnemonic, passphrase, coin.value()));
    }

    public String getAddressForCoin(CoinType coin) {
        return WalletCoreNode.string("hdAddressForCoin", mnemonic, passphrase, coin.value());
    }

    public PrivateKey getKey(CoinType coin, String derivationPath) {
        return new PrivateKey(WalletCoreNode.bytes("hdKey", mnemonic, passphrase, coin.value(), derivationPath));
    }
}
