/*
 * BigDecimal.valueOf uses each double's shortest decimal text, so 0.1 and 0.2 add exactly before
 * converting back.
 */
package util;

import java.math.BigDecimal;

/**
 * 金额加减，用 BigDecimal 避免 double 误差（0.1 + 0.2 得 0.3）
 */
public class MoneyUtils {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
