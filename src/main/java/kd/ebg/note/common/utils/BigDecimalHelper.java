/*
 * Adds two amounts given as strings or BigDecimals and rounds the sum to two decimals with half-up
 * rounding; the string overloads parse and delegate to the BigDecimal one.
 */
package kd.ebg.note.common.utils;

import java.math.BigDecimal;

public class BigDecimalHelper {
    public static BigDecimal add(String one,String two){
        return add(new BigDecimal(one),new BigDecimal(two));
    }
    public static BigDecimal add(BigDecimal one,BigDecimal two){
        // For example 1.005 plus 0 gives 1.01 and 1.004 plus 0 gives 1.00.
        return one.add(two).setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal add(String one,BigDecimal two){
        return add(new BigDecimal(one),two);
    }

    public static BigDecimal add(BigDecimal one,String two){
        return add(one,new BigDecimal(two));
    }
}
