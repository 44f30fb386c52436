// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public final class SolanaAddress {
    private final String address;

    public SolanaAddress(String address) {
        this.address = address;
    }

    /** The associated token account of this address for the given mint, or null if there is none. */
    public String defaultTokenAddress(String tokenMintAddress) {
        return SolanaTransaction.emptyToNull(
                WalletCoreNode.string("solanaDefaultTokenAddress", address, tokenMintAddress));
    }
}
