/*
 * Writes to Android's Logcat through static verbose, info, error, debug and warn methods, each
 * gated by the static enabled flag. That flag starts false, so nothing is written until it is set.
 * Each method replaces a null tag with "", formats msg with args, and falls back to the raw msg
 * when formatting throws. The instance info and warn methods pass non-null messages to verbose
 * with an empty tag.
 */
package com.classic.okhttp.settings.log;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : Log输出工具类
 */

public class LogcatLogger implements Logger {

    /**
     * Static, so it is shared by every caller and by the instance; isEnabled reads this same flag.
     */
    public static boolean enabled = false;
    private static volatile LogcatLogger INSTANCE = null;
    private Map<String, Boolean> flags = new HashMap<>();

    public static LogcatLogger getInstance() {
        // Double-checked locking: the volatile field lets this unsynchronized check see a fully
        // built instance. The second check inside the lock stops two threads that both saw null
        // from creating two loggers.
        if (INSTANCE == null) {
            synchronized (LogcatLogger.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LogcatLogger();
                }
            }
        }
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void logError(String error) {
        debug("[error :" + error);
    }

    @Override
    public void debug(String message) {
    }

    @Override
    public void info(String message) {
        if (message != null) {
            verbose("", message);
        }
    }

    @Override
    public void warn(String message) {
        if (message != null) {
            verbose("", message);
        }
    }

    public static void verbose(String tag, String msg, Object... args) {
        if (enabled) {
            if (tag == null) {
                tag = "";
            }
            String result = "";
            try {
                // msg is always treated as a format string, even with no args, so "%%" prints as
                // "%". A trailing "%" makes format throw, and the catch then keeps the text
                // unchanged.
                result += String.format(msg, args);
            } catch (Exception ignored) {
                // A null msg makes String.format throw NullPointerException, leaving result null
                // here, which the Log call then turns into "".
                result = msg;
            }
            Log.v(tag, result == null ? "" : result);
        }
    }

    public static void info(String tag, String msg, Object... args) {
        if (enabled) {
            if (tag == null) {
                tag = "";
            }
            String result = "";
            try {
                result += String.format(msg, args);
            } catch (Exception ignored) {
                result = msg;
            }
            Log.i(tag, result == null ? "" : result);
        }
    }

    public static void error(String tag, String msg, Object... args) {
        if (enabled) {
            if (tag == null) {
                tag = "";
            }
            String result = "";
            try {
                result += String.format(msg, args);
            } catch (Exception ignored) {
                result = msg;
            }
            Log.e(tag, result == null ? "" : result);
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        if (enabled) {
            if (tag == null) {
                tag = "";
            }
            String result = "";
            try {
                result += String.format(msg, args);
            } catch (Exception ignored) {
                result = msg;
            }
            Log.d(tag, result == null ? "" : result);
        }
    }

    public static void warn(String tag, String msg, Object... args) {
        if (enabled) {
            if (tag == null) {
                tag = "";
            }
            String result = "";
            try {
                result += String.format(msg, args);
            } catch (Exception ignored) {
                result = msg;
            }
            Log.w(tag, result == null ? "" : result);
        }
    }

    @Override
    public void logException(Throwable e) {

        if (e != null) {
            debug("=====");
        }
    }
}
