// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A coin type; its numeric value and properties come from the library. */
public final class CoinType {
    private static final Map<String, CoinType> BY_NAME = new ConcurrentHashMap<>();

    public static final CoinType BITCOIN = named("bitcoin");
    public static final CoinType ETHEREUM = named("ethereum");
    public static final CoinType SMARTCHAIN = named("smartChain");
    public static final CoinType POLYGON = named("polygon");
    public static final CoinType OPTIMISM = named("optimism");
    public static final CoinType ARBITRUM = named("arbitrum");
    public static final CoinType BASE = named("base");
    public static final CoinType SOLANA = named("solana");
    public static final CoinType TRON = named("tron");

    private final String name;
    private volatile Integer value;

    private CoinType(String name) {
        this.name = name;
    }

    private static CoinType named(String name) {
        return BY_NAME.computeIfAbsent(name, CoinType::new);
    }

    /** The coin type with this value, or null if the library has none. */
    public static CoinType createFromValue(int value) {
        String name = WalletCoreNode.string("coinName", value);
        return name == null ? null : named(name);
    }

    public int value() {
        Integer v = value;
        if (v == null) {
            v = WalletCoreNode.integer("coinValue", name);
            value = v;
        }
        return v;
    }

    public Blockchain blockchain() {
        return new Blockchain(WalletCoreNode.string("blockchain", value()));
    }

    public String derivationPath() {
        return WalletCoreNode.string("derivationPath", value());
    }

    public String deriveAddress(PrivateKey privateKey) {
        return WalletCoreNode.string("deriveAddress", value(), privateKey.data());
    }

    @Override
    public String toString() {
        return name;
    }
}
