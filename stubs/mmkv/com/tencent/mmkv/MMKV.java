// Stand-in for com.tencent.mmkv.MMKV, whose native library only loads on Android: only the members
// this project calls, written from its call sites. Values are kept in memory and written through to
// one file per ID under <files dir>/mmkv, encrypted with AES (CFB) under the crypt key when one is given.
package com.tencent.mmkv;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;

    private static final byte TYPE_STRING = 1;
    private static final byte TYPE_BOOL = 2;
    private static final byte TYPE_INT = 3;
    private static final byte TYPE_LONG = 4;

    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final byte[] cryptKey;
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** Sets the storage directory to <files dir>/mmkv and returns it; loads no native code. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (INSTANCES) {
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    /** The store named mmapID; the same instance for the same ID. A non-empty cryptKey encrypts the file. */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        // The mode argument is ignored and nothing guards the file against other processes,
        // whereas the library uses the mode to choose single-process or multi-process access.
        synchronized (INSTANCES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID), cryptKey);
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    private MMKV(File file, String cryptKey) {
        this.file = file;
        this.cryptKey = cryptKey == null || cryptKey.isEmpty()
                ? null
                // AES-128: the key text's bytes, cut or zero-padded to 16.
                : Arrays.copyOf(cryptKey.getBytes(StandardCharsets.UTF_8), 16);
        load();
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        // Each write serialises every value again and replaces the whole file before it returns,
        // whereas the library appends the change to a memory-mapped file.
        return save();
    }

    public synchronized boolean encode(String key, boolean value) {
        values.put(key, value);
        return save();
    }

    public synchronized boolean encode(String key, int value) {
        values.put(key, value);
        return save();
    }

    public synchronized boolean encode(String key, long value) {
        values.put(key, value);
        return save();
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public synchronized void removeValuesForKeys(String[] arrKeys) {
        for (String key : arrKeys) {
            values.remove(key);
        }
        save();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try {
            byte[] data = crypt(Cipher.DECRYPT_MODE, Files.readAllBytes(file.toPath()));
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                switch (type) {
                    case TYPE_STRING:
                        byte[] text = new byte[in.readInt()];
                        in.readFully(text);
                        values.put(key, new String(text, StandardCharsets.UTF_8));
                        break;
                    case TYPE_BOOL:
                        values.put(key, in.readBoolean());
                        break;
                    case TYPE_INT:
                        values.put(key, in.readInt());
                        break;
                    case TYPE_LONG:
                        values.put(key, in.readLong());
                        break;
                    default:
                        throw new IOException("unknown value type " + type + " in " + file);
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            // The file layout here (a count, then key, type byte and value for each entry) is not
            // the library's, so the library's files cannot be read here, and a file that cannot be
            // read or decrypted makes the constructor throw.
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private boolean save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof String) {
                    byte[] text = ((String) value).getBytes(StandardCharsets.UTF_8);
                    out.writeByte(TYPE_STRING);
                    out.writeInt(text.length);
                    out.write(text);
                } else if (value instanceof Boolean) {
                    out.writeByte(TYPE_BOOL);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) value);
                } else {
                    out.writeByte(TYPE_LONG);
                    out.writeLong((Long) value);
                }
            }
            out.flush();
            byte[] data = crypt(Cipher.ENCRYPT_MODE, bytes.toByteArray());
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream stream = new FileOutputStream(tmp)) {
                stream.write(data);
                stream.getFD().sync();
            }
            Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                    java.nio.file.StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (IOException | GeneralSecurityException e) {
            return false;
        }
    }

    /** AES/CFB with a random 16-byte IV stored in front of the data; no-op without a crypt key. */
    private byte[] crypt(int mode, byte[] data) throws GeneralSecurityException {
        if (cryptKey == null) {
            return data;
        }
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        SecretKeySpec key = new SecretKeySpec(cryptKey, "AES");
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            cipher.init(mode, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] result = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, result, 16, body.length);
            return result;
        }
        cipher.init(mode, key, new IvParameterSpec(Arrays.copyOf(data, 16)));
        return cipher.doFinal(data, 16, data.length - 16);
    }
}
