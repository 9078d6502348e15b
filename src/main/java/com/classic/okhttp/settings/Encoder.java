/*
 * Declares encoding of strings and bytes and decoding back to bytes; AppSettings defaults it to
 * Base64Encoder.
 */
package com.classic.okhttp.settings;

public interface Encoder {

    String encode(String content);

    byte[] decode(String content);

    byte[] encodeBytes(byte[] data);
}
