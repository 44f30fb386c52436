// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

/**
 * Edits and signs encoded (Base58 or Base64) Solana transactions. Where the library gives no
 * result (its WebAssembly build hands back an empty string) the methods return null.
 */
public final class SolanaTransaction {
    private SolanaTransaction() {
    }

    /** The compute unit price set in the transaction, or null if it sets none. */
    public static String getComputeUnitPrice(String encodedTx) {
        return emptyToNull(WalletCoreNode.string("solanaGetComputeUnitPrice", encodedTx));
    }

    /** The compute unit limit set in the transaction, or null if it sets none. */
    public static String getComputeUnitLimit(String encodedTx) {
        return emptyToNull(WalletCoreNode.string("solanaGetComputeUnitLimit", encodedTx));
    }

    public static String setComputeUnitPrice(String encodedTx, String price) {
        return emptyToNull(WalletCoreNode.string("solanaSetComputeUnitPrice", encodedTx, price));
    }

    public static String setComputeUnitLimit(String encodedTx, String limit) {
        return emptyToNull(WalletCoreNode.string("solanaSetComputeUnitLimit", encodedTx, limit));
    }

    public static String setFeePayer(String encodedTx, String feePayer) {
        return emptyToNull(WalletCoreNode.string("solanaSetFeePayer", encodedTx, feePayer));
    }

    /** Returns a serialized Solana SigningOutput. */
    public static byte[] updateBlockhashAndSign(String encodedTx, String recentBlockhash, DataVector privateKeys) {
        return WalletCoreNode.bytes("solanaUpdateBlockhashAndSign", encodedTx, recentBlockhash,
                WalletCoreNode.hexList(privateKeys.items));
    }

    static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
