/*
 * Builds a ContactDialog, shows it through the given FragmentManager under the tag "ComDialog" and
 * returns it so callers can attach handlers. The overloads differ only in what they set: a default
 * title, a custom title, button texts, or a style switch.
 */
package com.melberex.helper;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import weight.ContactDialog;

/**
 * 对话框工具类
 */

public class DialogHelper {
    public static ContactDialog showDialog(Context context, FragmentManager mfm, String content) {
        ContactDialog dialog = ContactDialog.newInstance(context);
        dialog.setTitle("温馨提示");
        dialog.setContent(content);
        dialog.show(mfm, "ComDialog");
        return dialog;
    }

    public static ContactDialog showDialog(Context context, FragmentManager mfm, String title, String content) {
        ContactDialog dialog = ContactDialog.newInstance(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.show(mfm, "ComDialog");
        return dialog;
    }

    /**
     * left becomes the positive button text and right the negative one.
     */
    public static ContactDialog showDialog(Context context, FragmentManager mfm, String title, String content, String left, String right) {
        ContactDialog dialog = ContactDialog.newInstance(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setPositiveText(left);
        dialog.setNegativeText(right);
        dialog.show(mfm, "ComDialog");
        return dialog;
    }

    public static ContactDialog showDialog(Context context, FragmentManager mfm, String title, String content, String left, String right, boolean restart) {

        ContactDialog dialog = ContactDialog.newInstance(context);
        dialog.setTitle(title);
        dialog.setContent(content);
        // When restart is false, the alternate style is applied before the button texts are set.
        if (!restart) {
            dialog.applyAltStyle(context);
        }
        dialog.setNegativeText(right);
        dialog.setPositiveText(left);
        dialog.show(mfm, "ComDialog");
        return dialog;
    }
}
