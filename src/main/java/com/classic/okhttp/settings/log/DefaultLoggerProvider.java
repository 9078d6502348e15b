/*
 * Sends log output to Logcat by returning the same lazily created LogcatLogger instance on every
 * call.
 */
package com.classic.okhttp.settings.log;

import com.classic.okhttp.settings.LoggerProvider;

/**
 * Description : 默认Log输出提供者, Log控制台输出
 */

public class DefaultLoggerProvider implements LoggerProvider {

    @Override
    public Logger getLogger() {
        return LogcatLogger.getInstance();
    }
}
