/*
 * Holds process-wide settings in one eagerly created instance reached through getInstance. The
 * settings are a JsonFactory, an Encoder that defaults to Base64Encoder, an optional Transformer
 * and a Crypto array. findCipher selects a cipher by class name, so setCiphers must run before any
 * lookup.
 */
package com.classic.okhttp.settings;

import com.classic.okhttp.crypt.CryptType;
import com.classic.okhttp.json.JsonFactoryImpl;
import com.classic.okhttp.json.api.JsonFactory;
import com.classic.okhttp.settings.log.Crypto;

/**
 * 项目设置中心
 */

public final class AppSettings {

    private JsonFactory logger = new JsonFactoryImpl();
    private Encoder encoder = new Base64Encoder();
    private Transformer transformer;
    /**
     * Null until setCiphers runs; findCipher loops over it directly, so a lookup of any type other
     * than UNKNOW before then throws NullPointerException.
     */
    private Crypto[] ciphers;

    private static final AppSettings instance = new AppSettings();

    private AppSettings() {

    }

    public Crypto[] getCiphers() {
        return ciphers;
    }

    public Crypto findCipher(CryptType type) {

        Crypto ret = null;
        if (type != CryptType.UNKNOW) {
            for (Crypto e : ciphers) {
                String name = e.getClass().getName();
                // The label must equal getClass().getName(), the fully qualified name; the first
                // match wins, and no match returns null.
                if (name.equals(type.label)) {
                    ret = e;
                    break;
                }
            }
        }
        return ret;
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public Transformer getTransformer() {
        return transformer;
    }

    public void setTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    public boolean hasTransformer() {
        return getTransformer() != null;
    }

    public JsonFactory getLogger() {
        return logger;
    }

    public void setLogger(JsonFactory logger) {
        this.logger = logger;
    }

    public boolean hasLogger() {
        return getLogger() != null;
    }

    public Encoder getEncoder() {
        return encoder;
    }

    public void setEncoder(Encoder encoder) {
        this.encoder = encoder;
    }

    public boolean hasEncoder() {
        return encoder != null;
    }

    public void setCiphers(Crypto... ciphers) {
        this.ciphers = ciphers;
    }
}
