/*
 * Level-based logging contract that LogcatLogger implements and LoggerProvider hands out.
 */
package com.classic.okhttp.settings.log;

/**
 * Description : log 输出 通用接口
 */

public interface Logger {

    void debug(String message);
    void warn(String message);
    void info(String message);

    void logException(Throwable throwable);
}
