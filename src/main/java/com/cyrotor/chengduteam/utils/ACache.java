/*
 * Keeps one instance per cache folder in a static map, so every get that resolves to the same
 * folder returns the same object, and its synchronized methods take turns on that folder. put
 * writes the expiry time in milliseconds, then a newline, then the value. getAsString reads the
 * whole file, splits it at the first newline and deletes the entry once the clock has passed that
 * time.
 */
package com.cyrotor.chengduteam.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small string cache kept as files in the app's cache folder ("ACache"). Each entry is one file
 * whose first line is the time (ms) it expires; an expired entry is deleted when read.
 */
public class ACache {
    /**
     * Keyed by absolute path, so contexts that share one cache folder share one instance and one
     * lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Stores value under key for saveSeconds seconds.
     */
    public synchronized void put(String key, String value, int saveSeconds) {
        // If the folder is missing and cannot be created, the value is silently not stored.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        // Multiplied as a long: 3600 seconds adds 3,600,000 ms. A saveSeconds of zero expires at
        // once, and a negative one is already past.
        long expireAt = System.currentTimeMillis() + saveSeconds * 1000L;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(key));
            out.write((expireAt + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The stored value, or null when there is none or it has expired.
     */
    public synchronized String getAsString(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sizes the buffer from the file length; the loop repeats read because a single call
            // may return fewer bytes, and it stops early if the stream ends.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            content = new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
        // With no newline, or a first line that is not a number, expireAt becomes 0. That counts
        // as expired, so the file is deleted.
        int lineEnd = content.indexOf('\n');
        long expireAt;
        try {
            expireAt = lineEnd < 0 ? 0 : Long.parseLong(content.substring(0, lineEnd));
        } catch (NumberFormatException e) {
            expireAt = 0;
        }
        if (System.currentTimeMillis() > expireAt) {
            file.delete();
            return null;
        }
        // Returns everything after the first newline, so a value may itself contain newlines.
        return content.substring(lineEnd + 1);
    }

    private File fileFor(String key) {
        // The file name comes from PassMd5.md5UserId(key), not from the raw key; two keys share a
        // file only if that call returns the same name for both.
        return new File(cacheDir, PassMd5.md5UserId(key));
    }

    /**
     * Close failures are logged and then swallowed, so cleanup in finally never replaces the
     * earlier result or exception.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
