package util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.melberex.R;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空与文字格式化
 */
public class StringUtils {

    /**
     * True for null, an empty text, an empty collection or map, or an empty array. Any other
     * object (a bean, a view) only counts as empty when it is null.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static Boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Unlike isEmpty, an empty text is not null.
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 超出长度截断，末尾加省略号
     */
    public static String truncate(String str, int max) {
        if (str == null || str.length() <= max) {
            return str;
        }
        return str.substring(0, max) + "...";
    }

    /**
     * 手机号中间四位隐藏，例如 13812345678 → 138****5678
     */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return nullToEmpty(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 券码每四位空一格，例如 123456789 → 1234 5678 9
     */
    public static String formatBarCode(String code) {
        StringBuilder sb = new StringBuilder();
        String str = nullToEmpty(code);
        for (int i = 0; i < str.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Date labels come as 今天(01月05日) or 周一(01月05日); the brackets are made full-width so
     * the label reads 今天（01月05日）.
     */
    public static String formatDay(String dateStr) {
        return nullToEmpty(dateStr).replace('(', '（').replace(')', '）');
    }

    public static CharSequence colorText(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 倒计时显示为 mm:ss；到时后显示 str_over_time，调用方靠比较这段文字判断超时
     */
    public static void showCountdown(long seconds, TextView textView) {
        if (seconds <= 0) {
            textView.setText(textView.getContext().getString(R.string.str_over_time));
        } else {
            textView.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
