// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

import java.util.ArrayList;
import java.util.List;

/** A list of byte strings; the items go with the call that takes the vector. */
public final class DataVector {
    final List<byte[]> items = new ArrayList<>();

    public DataVector() {
    }

    public void add(byte[] data) {
        items.add(data.clone());
    }
}
