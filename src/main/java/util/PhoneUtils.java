/*
 * A format check only: null, spaces or a +86 prefix fail.
 */
package util;

/**
 * 手机号校验
 */
public class PhoneUtils {

    /**
     * 11 位，1 开头，第二位 3-9
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
