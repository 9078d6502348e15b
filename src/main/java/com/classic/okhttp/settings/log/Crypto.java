/*
 * Reversible string encryption; both methods may throw any Exception, which callers must handle.
 */
package com.classic.okhttp.settings.log;

public interface Crypto {

    String encrypt(String content) throws Exception;

    String decrypt(String content) throws Exception;
}
