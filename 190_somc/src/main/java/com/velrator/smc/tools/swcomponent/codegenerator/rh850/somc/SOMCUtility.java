package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The helper class for atom.
 * 
 */
public final class SOMCUtility {
    /**
     * Only the lowercase "0x" prefix is recognized, so "0X1F" does not match HEX_PATTERN and the
     * converters return the default.
     */
    private static final String HEX_HEADER = "0x";
    
    /**
     * Digits only, with no sign, so "-5" returns the default without logging anything.
     */
    private static final String INT_PATTERN = "^\\d+$";
    
    /**
     * Exponents, signs and a leading dot such as ".5" do not match, so such input returns the
     * default.
     */
    private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$";
    
    private static final String HEX_PATTERN = "^" + HEX_HEADER + "[0-9a-fA-F]+$";
    
    private static final int HEX_START_INDEX = 2;
    
    private static final int HEX_RADIX = 16;
    
    /**
     * Init helper class.
     */
    private SOMCUtility() {

    }
    
    /**
     * Convert long to hexadecimal string.
     * 
     * @param value
     *            the number
     * @param length
     *            the length of string
     * @return the hexadecimal string
     */
    public static String toHexStr(long value, int length) {
        // Pads with zeros to at least length digits but never truncates. For example, (0x1F, 4)
        // gives "0x001F" and (0x12345, 4) gives "0x12345".
        StringBuilder hexStr = new StringBuilder(HEX_HEADER);
        // A negative value gives all 16 two's-complement digits.
        String valueHex = Long.toHexString(value).toUpperCase(Locale.getDefault());
        for (int index = 0; index < length - valueHex.length(); index++) {
            hexStr.append("0");
        }
        hexStr.append(valueHex);
        return hexStr.toString();
    }

    /**
     * Convert string to int.
     * 
     * @param strValue
     *            the string
     * @param defaultValue
     *            the return value if fail
     * @return the real value
     */
    public static int convertToInt(String strValue, int defaultValue) {
        int value = defaultValue;
        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();
        try {
            // Input is trimmed first, so " 0x1F " gives 31. Text matching neither pattern keeps
            // the default and is not logged.
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            } else if (Pattern.matches(INT_PATTERN, valueTemp)) {
                value = Integer.parseInt(valueTemp);
            }

        } catch (NumberFormatException e) {
            // Overflow such as "0x80000000" or "3000000000" lands here, and the default is
            // returned.
            SOMCPlugin.logException(e);
        }

        return value;
    }

    /**
     * Convert string to long.
     * 
     * @param strValue
     *            the string
     * @param defaultValue
     *            the return value if fail
     * @return the real value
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
            SOMCPlugin.logException(e);
        }

        return value;
    }

    /**
     * Convert string to double.
     * 
     * @param strValue
     *            the string
     * @param defaultValue
     *            the return value if fail
     * @return the real value
     */
    public static double convertToDouble(String strValue, double defaultValue) {
        double value = defaultValue;
        if (strValue == null) {
            return value;
        }

        String valueTemp = strValue.trim();
        try {
            if (Pattern.matches(HEX_PATTERN, valueTemp)) {
                // Hex input is parsed as a long and then widened to double.
                value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
            } else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
                value = Double.parseDouble(valueTemp);
            }

        } catch (NumberFormatException e) {
            SOMCPlugin.logException(e);
        }

        return value;
    }
}
