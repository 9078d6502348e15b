package util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 价格显示
 */
public class PriceFormatter {

    /**
     * At most two decimals, trailing zeros dropped: 12.50 → 12.5, 30.00 → 30. No currency sign,
     * so the text parses back with Double.parseDouble.
     */
    public static String format(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * ¥ and the whole yuan in bigSize, the decimals in smallSize (both dimen resources).
     * withSymbol false leaves out the ¥, as for the upper end of "¥min - max"; callers append
     * that part to the returned builder.
     */
    public static SpannableStringBuilder format(Context context, double price, int bigSize, int smallSize, boolean withSymbol) {
        String text = (withSymbol ? "¥" : "") + format(price);
        int point = text.indexOf('.');
        if (point < 0) {
            point = text.length();
        }
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(bigSize)), 0, point, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(smallSize)), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableStringBuilder formatPrice(Context context, double price, int bigSize, int smallSize, boolean withSymbol) {
        return format(context, price, bigSize, smallSize, withSymbol);
    }

    /**
     * The leading number is shown at bigSp, the rest at smallSp: "12.5" as 12 + .5, a coupon
     * name "10元代金券" as 10 + 元代金券.
     */
    public static void setPriceText(Context context, String text, TextView textView, int bigSp, int smallSp) {
        int end = 0;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(spToPx(context, bigSp)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(spToPx(context, smallSp)), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    private static int spToPx(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
