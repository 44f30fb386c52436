// Stand-in for the unserved JVM build of the wallet-core library: the bridge the stand-in classes
// use. It starts `node stubs/wallet-core/node/server.js` once (on first use) and hands each call to
// that process, which runs the WebAssembly build of the library. One JSON line per call each way;
// bytes travel as hex text. The script path can be set with -Dwallet.core.node=<path> (default is
// relative to the working directory, the project root under Maven), the Node.js executable with
// -Dwallet.core.node.bin=<path> (default `node` on PATH).
package wallet.core.jni;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class WalletCoreNode {
    private static final String SCRIPT =
            System.getProperty("wallet.core.node", "stubs/wallet-core/node/server.js");
    private static final String NODE = System.getProperty("wallet.core.node.bin", "node");

    private final Writer in;
    private final BufferedReader out;

    private WalletCoreNode() {
        File script = new File(SCRIPT).getAbsoluteFile();
        if (!script.isFile()) {
            throw new IllegalStateException("wallet-core stand-in: " + script
                    + " not found (set -Dwallet.core.node=<path to server.js>)");
        }
        try {
            Process process = new ProcessBuilder(NODE, script.getPath())
                    .redirectError(ProcessBuilder.Redirect.INHERIT)
                    .start();
            in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
            out = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            readReply();
        } catch (IOException e) {
            throw new IllegalStateException("wallet-core stand-in: cannot start " + NODE + " " + script, e);
        }
    }

    private static final class Holder {
        static final WalletCoreNode INSTANCE = new WalletCoreNode();
    }

    private JsonElement readReply() throws IOException {
        String line;
        while ((line = out.readLine()) != null) {
            if (!line.startsWith("{")) continue;
            JsonObject reply = JsonParser.parseString(line).getAsJsonObject();
            if (reply.has("err")) throw new RuntimeException("wallet-core: " + reply.get("err").getAsString());
            return reply.get("ok");
        }
        throw new IllegalStateException("wallet-core stand-in: node process ended"
                + " (was `npm install` run in stubs/wallet-core/node?)");
    }

    private synchronized JsonElement send(String op, Object[] args) {
        JsonArray list = new JsonArray();
        for (Object arg : args) {
            if (arg == null) list.add(JsonNull.INSTANCE);
            else if (arg instanceof byte[]) list.add(hex((byte[]) arg));
            else if (arg instanceof Number) list.add((Number) arg);
            else if (arg instanceof Boolean) list.add((Boolean) arg);
            else if (arg instanceof JsonElement) list.add((JsonElement) arg);
            else list.add(arg.toString());
        }
        JsonObject request = new JsonObject();
        request.addProperty("op", op);
        request.add("args", list);
        try {
            in.write(request.toString());
            in.write('\n');
            in.flush();
            return readReply();
        } catch (IOException e) {
            throw new IllegalStateException("wallet-core stand-in: node process failed", e);
        }
    }

    /** Runs one call and returns its raw JSON result. */
    public static JsonElement call(String op, Object... args) {
        return Holder.INSTANCE.send(op, args);
    }

    /** Runs one call whose result is text (null stays null). */
    public static String string(String op, Object... args) {
        JsonElement result = call(op, args);
        return result == null || result.isJsonNull() ? null : result.getAsString();
    }

    /** Runs one call whose result is bytes sent as hex. */
    public static byte[] bytes(String op, Object... args) {
        String result = string(op, args);
        return result == null ? null : unhex(result);
    }

    public static int integer(String op, Object... args) {
        return call(op, args).getAsInt();
    }

    static JsonArray hexList(Iterable<byte[]> items) {
        JsonArray list = new JsonArray();
        for (byte[] item : items) list.add(new JsonPrimitive(hex(item)));
        return list;
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        return sb.toString();
    }

    static byte[] unhex(String text) {
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
