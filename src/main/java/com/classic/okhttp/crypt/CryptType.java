package com.classic.okhttp.crypt;

/**
 * Picks a cipher from AppSettings by its class name (label). UNKNOW picks none.
 */
public enum CryptType {
    UNKNOW("");

    public final String label;

    CryptType(String label) {
        this.label = label;
    }
}
