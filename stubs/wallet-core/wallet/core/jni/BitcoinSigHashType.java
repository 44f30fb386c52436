// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

public enum BitcoinSigHashType {
    ALL("all");

    private final String libraryName;
    private volatile Integer value;

    BitcoinSigHashType(String libraryName) {
        this.libraryName = libraryName;
    }

    public int value() {
        Integer v = value;
        if (v == null) {
            v = WalletCoreNode.integer("sigHashTypeValue", libraryName);
            value = v;
        }
        return v;
    }
}
