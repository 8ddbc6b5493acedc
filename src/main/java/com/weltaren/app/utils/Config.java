/*
 * Exposes two server base URLs. Each getter calls a native method from the "mediacenter" library,
 * Base64-decodes the string it returns and builds a new String from the bytes. The library is
 * loaded in the static initializer, so it is in place before any getter reaches a native method.
 */
package com.weltaren.app.utils;

import android.util.Base64;

import bb.a_2;

/**
 * Server base URLs, kept Base64-encoded in the native library.
 */
public final class Config {
    public static final Config INSTANCE = new Config();

    static {
        System.loadLibrary("mediacenter");
    }

    private final native String authBaseUrl();

    private final native String baseUrl();

    public final String getAuthBaseUrl() {
        byte[] b = Base64.decode(authBaseUrl(), Base64.DEFAULT);
        return new String(b, bb.a_2.b);
    }

    public final String getBaseUrl() {
        byte[] b = Base64.decode(baseUrl(), Base64.DEFAULT);
        return new String(b, bb.a_2.b);
    }
}
