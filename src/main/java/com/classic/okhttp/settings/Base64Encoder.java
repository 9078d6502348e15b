/*
 * Implements Encoder with Android's Base64 in NO_WRAP mode, so output has no line breaks. encode
 * takes UTF-8 bytes, turning "hi" into "aGk=", while decode returns raw bytes.
 */
package com.classic.okhttp.settings;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64编码
 */

public class Base64Encoder implements Encoder {

    @Override
    public String encode(String content) {
        return Base64.encodeToString(content.getBytes(Charset.forName("utf-8")), Base64.NO_WRAP);
    }

    @Override
    public byte[] decode(String content) {
        return Base64.decode(content, Base64.NO_WRAP);
    }

    @Override
    public byte[] encodeBytes(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
