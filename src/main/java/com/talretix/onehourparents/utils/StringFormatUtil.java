/*
 * Formats amounts to at most two decimals, rounding half up and dropping trailing zeros.
 */
package com.talretix.onehourparents.utils;

import java.math.BigDecimal;

/** Money texts. */
public class StringFormatUtil {
    /** 12.0 → "12", 12.5 → "12.5", 12.345 → "12.35". */
    public static String moneyToStr(double money) {
        BigDecimal d = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // Any zero result prints as "0", whatever scale stripping leaves.
        return d.signum() == 0 ? "0" : d.toPlainString();
    }
}
