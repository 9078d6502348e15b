package share;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 图片地址、分享链接与文案、网页 JS 调用的拼接
 */
public class ImageUrlUtils {
    /** 图片服务器，接口返回的相对路径拼在其后 */
    private static final String IMAGE_HOST = "https://pic.photohost.example";
    /** 分享落地页 */
    private static final String SHARE_PAGE = "https://h5.gymapp.example/view/share.html";

    /**
     * Image address for a size type (2: discount icon, 9: recommend popup). Paths from the API
     * may be relative to the image host; the size goes along as a thumb query parameter.
     */
    public static String buildUrl(String path, int sizeType) {
        String url = path.startsWith("http") ? path : IMAGE_HOST + path;
        return url + (url.contains("?") ? "&" : "?") + "thumb=" + sizeType;
    }

    /**
     * 分享标题：非空部分以 "-" 相连，如 场馆名-项目名
     */
    public static String buildShareTitle(String... parts) {
        return join("-", parts);
    }

    /**
     * 分享文案：非空部分以空格相连，如 地址 ¥价格
     */
    public static String buildShareText(String... parts) {
        return join(" ", parts);
    }

    private static String join(String separator, String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Share page link with up to two query pairs; a pair whose key or value is null is left out.
     */
    public static String buildShareUrl(String key1, String value1, String key2, String value2) {
        StringBuilder sb = new StringBuilder(SHARE_PAGE);
        appendQuery(sb, key1, value1);
        appendQuery(sb, key2, value2);
        return sb.toString();
    }

    private static void appendQuery(StringBuilder sb, String key, String value) {
        if (key == null || value == null) {
            return;
        }
        sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(key).append('=');
        try {
            sb.append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 调用网页里的 JS 方法，例如 javascript:loginBack(1)
     */
    public static String buildJsUrl(String function, Object arg) {
        return "javascript:" + function + "(" + arg + ")";
    }
}
