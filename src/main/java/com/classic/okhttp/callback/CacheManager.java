package com.classic.okhttp.callback;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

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
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, key)), "UTF-8")) {
            writer.write((System.currentTimeMillis() + saveTime * 1000L) + "\n" + value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value kept under key, or null when there is none or it has expired.
     */
    public String get(String key) {
        File file = new File(dir, key);
        try (Reader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
            int end = text.indexOf("\n");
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
