package com.classic.okhttp.callback;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps the Data text of answered requests in the app's cache folder, one file per key, each
 * valid for the seconds given to put. JsonCallback falls back to it when the device is offline.
 */
public class CacheManager {
    private static CacheManager instance;
    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "http");
        dir.mkdirs();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    /**
     * The file holds the expiry time in milliseconds on its first line, then the value.
     */
    public void put(String key, String value, int saveTime) {
        String text = (System.currentTimeMillis() + saveTime * 1000L) + "\n" + value;
        try {
            Files.write(new File(dir, key).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value kept under key, or null when there is none or it has expired.
     */
    public String get(String key) {
        File file = new File(dir, key);
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int end = text.indexOf('\n');
            if (Long.parseLong(text.substring(0, end)) < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return text.substring(end + 1);
        } catch (IOException e) {
            return null;
        }
    }
}
