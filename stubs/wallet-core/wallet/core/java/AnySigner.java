// Stand-in for the unserved JVM build of the wallet-core library: only the members this project
// calls, written from its call sites. The work is done by the WebAssembly build of the library
// through WalletCoreNode.
package wallet.core.java;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import wallet.core.jni.CoinType;
import wallet.core.jni.WalletCoreNode;

/** Signs and plans with the library's signer: the input's bytes go in, the output is parsed. */
public final class AnySigner {
    private AnySigner() {
    }

    public static <T extends Message> T sign(Message input, CoinType coin, Parser<T> parser) {
        return parse(WalletCoreNode.bytes("anySign", input.toByteArray(), coin.value()), parser);
    }

    public static <T extends Message> T plan(Message input, CoinType coin, Parser<T> parser) {
        return parse(WalletCoreNode.bytes("anyPlan", input.toByteArray(), coin.value()), parser);
    }

    private static <T extends Message> T parse(byte[] output, Parser<T> parser) {
        try {
            return parser.parseFrom(output);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }
}
