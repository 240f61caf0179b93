/*
 * Formats LCD bounds and values as decimal strings in the default locale without grouping.
 * Maximums are rounded down, minimums up and actual inputs half up, so a shown bound never lies
 * outside the true range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class LCDUtil {
    private static final int UINT_1000 = 1000;

    private static final int UNIT_1000000 = 1000000;

    private static final int SCALE_3 = 3;

    private static final int SCALE_6 = 6;

    private LCDUtil() {

    }

    public static String maxToString(Double max, Double unit) {
        int scale = 0;
        // A unit of 1000 gives 6 fraction digits and 1000000 gives 3. Any other unit, such as the
        // 0 the calculators pass, gives whole numbers, so a max of 512.7 prints as 512 and a min
        // of 31.2 as 32.
        if (unit == UINT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        }

        return doubleToString(max, scale, RoundingMode.DOWN);

    }

    public static String minToString(Double min, Double unit) {
        int scale = 0;
        if (unit == UINT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        }

        return doubleToString(min, scale, RoundingMode.UP);
    }

    public static String actualInputToString(Double actualInput, Double unit) {
        int scale = 0;
        if (unit == UINT_1000) {
            scale = SCALE_6;
        } else if (unit == UNIT_1000000) {
            scale = SCALE_3;
        }

        return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
    }

    public static String doubleToString(Double value, int scale, RoundingMode roundingMode) {
        // NumberFormat.getInstance uses the default locale, so the decimal separator can differ
        // from the Locale.ENGLISH strings the calculators build.
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(roundingMode);
        format.setMaximumFractionDigits(scale);
        format.setGroupingUsed(false);

        return format.format(value);
    }
}
