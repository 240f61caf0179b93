package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The class SOMIUtility
 *
 * <def> The class contains utilities to provide common functions.
 *
 */
public final class SOMIUtility {

    private static final String HEX_HEADER    = "0x"; //$NON-NLS-1$
    private static final String INT_PATTERN   = "^\\d+$"; //$NON-NLS-1$
    private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$"; //$NON-NLS-1$
    private static final String HEX_PATTERN    = "^0x[0-9a-fA-F]+$"; //$NON-NLS-1$
    private static final int    HEX_START_INDEX = 2;
    private static final int    HEX_RADIX       = 16;

    private SOMIUtility() {
    }

    /**
     * Converts the input to Hex string.
     *
     * @param value value of the integer
     * @param length hex string length
     * @return hex string, like 0x0000~0xFFFF
     */
    public static String toHexStr(long value, int length) {
        StringBuilder hexStr = new StringBuilder(HEX_HEADER);
        // Long.toHexString gives 16 digits for a negative value, so no padding is added then.
        // Letters are uppercased after conversion.
        String valueHex = Long.toHexString(value).toUpperCase(Locale.getDefault());
        // Pads with zeros up to length but never truncates, e.g. toHexStr(255, 4) gives "0x00FF"
        // and toHexStr(0x12345, 4) gives "0x12345".
        for (int index = 0; index < length - valueHex.length(); index++) {
            hexStr.append("0"); //$NON-NLS-1$
        }
        hexStr.append(valueHex);
        return hexStr.toString();
    }

    /**
     * Converts the input string to an integer.
     *
     * @param strValue the calculated data
     * @param defaultValue the default data
     * @return the converted data
     */
    public static int convertToInt(String strValue, int defaultValue) {
        int value = defaultValue;

        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();
        try {
            // Only a lowercase "0x" prefix counts as hex. Signed, empty or otherwise unmatched
            // text keeps the default, with nothing logged.
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                // Hex above 0x7FFFFFFF overflows int and throws, so the default is returned.
                value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            } else if (Pattern.matches(INT_PATTERN, valueTemp)) {
                value = Integer.parseInt(valueTemp);
            }
        } catch (NumberFormatException e) {
            // On overflow the default is kept and the exception is logged.
            SOMIPlugin.logException(e);
        }
        return value;
    }

    /**
     * Converts the input string to a long.
     *
     * @param strValue the calculated data
     * @param defaultValue the default data
     * @return the converted data
     */
    public static long convertToLong(String strValue, long defaultValue) {
        long value = defaultValue;
        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();
        try {
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            } else if (Pattern.matches(INT_PATTERN, valueTemp)) {
                value = Long.parseLong(valueTemp);
            }
        } catch (NumberFormatException e) {
            SOMIPlugin.logException(e);
        }
        return value;
    }

    /**
     * Converts the input string to a double.
     *
     * @param strValue the calculated data
     * @param defaultValue the default data
     * @return the converted data
     */
    public static double convertToDouble(String strValue, double defaultValue) {
        double value = defaultValue;
        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();
        try {
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                // Hex is parsed as a long and widened, so values above 2^53 may lose precision.
                value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            } else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
                value = Double.parseDouble(valueTemp);
            }
        } catch (NumberFormatException e) {
            SOMIPlugin.logException(e);
        }
        return value;
    }
}
