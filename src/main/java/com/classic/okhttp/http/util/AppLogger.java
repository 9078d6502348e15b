package com.classic.okhttp.http.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the user as a Toast. The callers know it under several names; all of
 * them show the message the same way.
 */
public class AppLogger {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void toast(Context context, String message) {
        show(context, message);
    }

    public static void log(Context context, String message) {
        show(context, message);
    }
}
