/*
 * Drops the milliseconds by integer division before narrowing to int, so a Date at 1999 ms gives 1
 * and one at 2000 ms gives 2.
 */
package demo.Utils;

import java.util.Date;

public class CommonUtils {
    /**
     * Whole seconds since the epoch of the given date.
     */
    public static int getSecondTimestampTwo(Date date) {
        return (int) (date.getTime() / 1000);
    }
}
