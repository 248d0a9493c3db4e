/*
 * Compares two numeric strings by value as BigDecimal. Null, empty or zero-valued strings count as
 * 0, and the result follows compareTo's sign convention.
 */
package com.base.utils;

import java.math.BigDecimal;

public class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    public static int compare(String num1, String num2) {
        return (num1 == null || "".equals(num1) ? new BigDecimal("0") : Double.parseDouble(num1) == 0 ? new BigDecimal("0") : new BigDecimal(num1))
                .compareTo(
                        num2 == null || "".equals(num2) ? new BigDecimal("0") : Double.parseDouble(num2) == 0 ? new BigDecimal("0") : new BigDecimal(num2)
                );
    }


}
