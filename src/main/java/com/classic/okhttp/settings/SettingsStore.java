/*
 * Lazily creates one shared store on the first getInstance call and holds an optional
 * LoggerProvider. The provider stays null, and hasProvider false, until setProvider runs.
 */
package com.classic.okhttp.settings;

public class SettingsStore {

    private LoggerProvider provider = null;
    private static SettingsStore instance = null;

    public static SettingsStore getInstance() {

        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public LoggerProvider getProvider() {
        return provider;
    }

    public void setProvider(LoggerProvider provider) {
        this.provider = provider;
    }

    public boolean hasProvider() {
        return provider != null;
    }
}
