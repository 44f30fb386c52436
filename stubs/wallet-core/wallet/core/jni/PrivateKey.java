// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.jni;

import com.google.gson.JsonArray;

/** A private key; the bytes stay here and go with each call. */
public final class PrivateKey {
    private final byte[] data;

    public PrivateKey(byte[] data) {
        this.data = data.clone();
    }

    public static boolean isValid(byte[] data, Curve curve) {
        return WalletCoreNode.call("privateKeyIsValid", data, curve.libraryName).getAsBoolean();
    }

    public byte[] data() {
        return data.clone();
    }

    public PublicKey getPublicKeySecp256k1(boolean compressed) {
        JsonArray result = WalletCoreNode.call("publicKeySecp256k1", data, compressed).getAsJsonArray();
        return new PublicKey(WalletCoreNode.unhex(result.get(0).getAsString()), result.get(1).getAsString());
    }

    public byte[] sign(byte[] digest, Curve curve) {
        return WalletCoreNode.bytes("sign", data, digest, curve.libraryName);
    }
}
