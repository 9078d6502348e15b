/*
 * Static string helpers: null-aware equality, a case-folding comparison, integer and boolean
 * checks, separator joins and regex literal quoting. hasValue is the test the factory and
 * JsonHelper use to choose between parsing and an empty container.
 */
package com.classic.okhttp.json;

import java.util.Collection;
import java.util.Set;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Compares lowercase characters first; at the first position that differs only in case, raw
     * char values decide. For "Ab" against "ab", 'A' is 65 and 'a' is 97, so the result is -1 and
     * never 0. When one string is a prefix of the other, the result is the length difference, e.g.
     * "abc" against "ab" gives 1, so only the sign is meaningful.
     */
    public static int compareIgnoreCase(String ourString, String another) {
        int ourLength = ourString.length();
        int anotherLength = another.length();
        int min = Math.min(ourLength, anotherLength);
        for (int i = 0; i < min; i++) {
            char c1 = ourString.charAt(i);
            char c2 = another.charAt(i);
            char lower1 = Character.toLowerCase(c1);
            char lower2 = Character.toLowerCase(c2);
            if (lower1 != lower2) {
                if (lower1 < lower2) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                // characters equal apart from case are still ordered by their original values
                if (c1 == c2) {
                    continue;
                } else if (c1 < c2) {
                    return -1;
                } else {
                    return 1;
                }
            }
        }
        return ourLength - anotherLength;
    }

    public static boolean isEqualIgnoreCase(String ourString, String another) {
        return isEqualIgnoreCaseSafe(ourString, another);
    }

    public static boolean isEqual(String ourString, String another) {
        return isEqualSafe(ourString, another);
    }

    /**
     * Two nulls count as unequal, as does null against any string.
     */
    public static boolean isEqualSafe(String ourString, String another) {
        return ourString != null && another != null && ourString.equals(another);
    }

    public static boolean isEqualIgnoreCaseSafe(String ourString, String another) {
        return ourString != null && another != null && ourString.equalsIgnoreCase(another);
    }

    public static boolean isInteger(String ourString) {
        // Accepts an optional leading minus and one or more digits with no range check: "-12" and
        // "99999999999" pass, while "+5", "-" and "1.0" fail.
        return !isEmpty(ourString) && Pattern.compile("-?[0-9]+").matcher(ourString).matches();
    }

    public static String joinIntegers(Set<Integer> set, char separator) {
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        // Elements come out in the set's iteration order; {1, 2, 3} with ',' gives "1,2,3", and an
        // empty set gives "".
        for (int i : set) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(i);
            first = false;
        }
        return sb.toString();
    }

    public static String joinLongs(Set<Long> set, char separator) {
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Long i : set) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(i);
            first = false;
        }
        return sb.toString();
    }

    public static String join(Collection<String> set, char separator) {
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String i : set) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(i);
            first = false;
        }
        return sb.toString();
    }

    public static boolean hasValue(String ourString) {
        // The literal text "null" counts as no value, so serialised JSON nulls are treated like a
        // missing string.
        return ourString != null && ourString.length() > 0 && !isEqualSafe(ourString, "null");
    }

    public static boolean isEmpty(String ourString) {
        return ourString == null || ourString.length() == 0;
    }

    public static String quote(String string) {
        // Wraps the text in \Q...\E so a regex matches it literally. An embedded \E would end the
        // quote early, so each one is closed, written as the escaped pair \\E, and the quote
        // reopened: a\Eb becomes \Qa\E\\E\Qb\E.
        if (string.indexOf("\\E") == -1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\\Q");
            stringBuilder.append(string);
            stringBuilder.append("\\E");
            return stringBuilder.toString();
        } else {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("\\Q");
            int i = 0;
            while (true) {
                int j = string.indexOf("\\E", i);
                if (j == -1) {
                    break;
                }
                stringBuilder2.append(string.substring(i, j));
                stringBuilder2.append("\\E\\\\E\\Q");
                i = j + 2;
            }
            stringBuilder2.append(string.substring(i, string.length()));
            stringBuilder2.append("\\E");
            return stringBuilder2.toString();
        }
    }

    public static boolean startsWith(String value, char character) {
        return !value.isEmpty() && value.charAt(0) == character;
    }

    public static boolean isTrue(String value) {
        // True only for "1" or for "true" in any letter case; null, "0" and "yes" give false.
        return isEqualSafe("1", value) || Boolean.parseBoolean(value);
    }

    /**
     * Gives the same output as the Set overload; a Set argument binds to that overload as the more
     * specific type.
     */
    public static String joinLongs(Collection<Long> set, char separator) {
        final StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (long i : set) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(i);
            first = false;
        }
        return sb.toString();
    }

}
