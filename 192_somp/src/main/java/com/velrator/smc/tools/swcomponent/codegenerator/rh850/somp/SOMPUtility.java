/*
 * Static helpers convert between numbers and the text forms used by the SOMP settings. One method
 * renders a long as zero-padded upper-case hex with a 0x prefix. Three methods parse unsigned
 * decimal or 0x-prefixed hex strings into int, long or double. Each parser returns a
 * caller-supplied default on null, unmatched or unparsable input, and IRQBindingCondition relies
 * on this by passing Integer.MIN_VALUE as its "no value" marker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp;

import java.util.Locale;
import java.util.regex.Pattern;

public final class SOMPUtility {

    private static final String HEX_HEADER = "0x"; //$NON-NLS-1$

    /**
     * Only unsigned digit runs match, so "-5" or "+5" falls through to the default.
     */
    private static final String INT_PATTERN = "^\\d+$"; //$NON-NLS-1$

    /**
     * Accepts an optional fraction but no sign or exponent, so "1.5" matches and "1e3" does not.
     */
    private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$"; //$NON-NLS-1$

    private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$"; //$NON-NLS-1$

    /**
     * Skips the two-character 0x or 0X prefix before the digits are parsed in base 16.
     */
    private static final int HEX_START_INDEX = 2;

    private static final int HEX_RADIX = 16;

    private SOMPUtility() {

    }
    
    /**
     * Formats the value as an upper-case hex string with a "0x" prefix,
     * left-padded with zeros to the given number of digits.
     */
    public static String toHexStr(long value, int length) {

        StringBuilder hexStr = new StringBuilder(HEX_HEADER);
        String valueHex = Long.toHexString(value).toUpperCase(Locale.ENGLISH);
        // Pads only when the hex text is shorter than length; longer text, such as the 16 digits
        // of a negative value, is kept whole. For example, toHexStr(255, 4) gives "0x00FF".
        for (int index = 0; index < length - valueHex.length(); index++) {
            hexStr.append("0"); //$NON-NLS-1$
        }
        hexStr.append(valueHex);

        return hexStr.toString();
    }

    /**
     * Parses a decimal or "0x"-prefixed hex string; returns the default value
     * when the string is null or does not match either form.
     */
    public static int convertToInt(String strValue, int defaultValue) {

        int value = defaultValue;

        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();

        try {
            // Hex is tested first. "0xFFFFFFFF" matches the pattern but exceeds int, so parseInt
            // throws, the exception is logged and the default is returned.
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            }
            else if (Pattern.matches(INT_PATTERN, valueTemp)) {
                value = Integer.parseInt(valueTemp);
            }
        }
        catch (NumberFormatException e) {
            SOMPPlugin.logException(e);
        }

        return value;
    }

    public static long convertToLong(String strValue, long defaultValue) {

        long value = defaultValue;

        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();

        try {
            // Follows the same rules as convertToInt but with long range, so "0xFFFFFFFF" parses
            // to 4294967295 here.
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            }
            else if (Pattern.matches(INT_PATTERN, valueTemp)) {
                value = Long.parseLong(valueTemp);
            }
        }
        catch (NumberFormatException e) {
            SOMPPlugin.logException(e);
        }

        return value;
    }

    public static double convertToDouble(String strValue, double defaultValue) {

        double value = defaultValue;

        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();

        try {
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                // Hex text goes through Long.parseLong and the result is widened to double, so
                // "0x10" yields 16.0.
                value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            }
            else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
                value = Double.parseDouble(valueTemp);
            }
        }
        catch (NumberFormatException e) {
            SOMPPlugin.logException(e);
        }

        return value;
    }

}
