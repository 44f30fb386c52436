// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

import java.util.Locale;

/**
 * The blockchain family of a coin type, named in upper case with underscores (ETHEREUM, TRON, ...).
 * Kotlin callers read it both as {@code .name} and as {@code .name()}.
 */
public final class Blockchain {
    private final String name;

    Blockchain(String libraryName) {
        this.name = libraryName.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
    }

    public String name() {
        return name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Blockchain && ((Blockchain) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
