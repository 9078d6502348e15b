/*
 * Splits Alipay's raw result string on ";" and keeps the resultStatus and result values. memo and
 * all other parts are ignored, and null input leaves both fields null.
 */
package com.melberex.pay;

/**
 * 支付宝返回的结果串：resultStatus={9000};result={...};memo={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; in the other
            // order the status would be stored in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * The text between "key={" and the last "}".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // For "resultStatus={9000}", the prefix "resultStatus={" has 14 characters, so the
        // substring runs from index 14 to the last "}" and gives 9000.
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
