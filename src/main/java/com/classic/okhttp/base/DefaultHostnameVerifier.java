/*
 * Checks host names by handing each verification to the platform's default HTTPS verifier.
 */
package com.classic.okhttp.base;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// checks the host name with the platform's default verifier
class DefaultHostnameVerifier implements HostnameVerifier {

    DefaultHostnameVerifier(HttpClientManager client) {

    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on every call, so a later
        // HttpsURLConnection.setDefaultHostnameVerifier takes effect here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
