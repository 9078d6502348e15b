package com.classic.okhttp.utils.toast;

import com.classic.okhttp.http.util.AppLogger;

/**
 * AppLogger under the name some screens use: ToastUtils.show is AppLogger.show.
 */
public class ToastUtils extends AppLogger {
}
