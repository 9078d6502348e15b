/*
 * Keeps the UnderlineSpan type but draws with underlining switched off, and leaves every other
 * paint setting unchanged.
 */
package com.melberex.bean;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去掉链接下划线
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
