package com.velrator.smc.tools.clocks;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Static string-to-number helpers that fall back to a caller-supplied default instead of throwing.
 */
public class ClockUtility {

	/**
	 * Unsigned decimal only, so "-3" or "+3" yields the default.
	 */
	private static final String INT_PATTERN = "^\\d+$";

	/**
	 * Needs digits on both sides of the point: "1.5" matches, but "1." ".5" and "1e3" do not.
	 */
	private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$";

	/**
	 * A 0x or 0X prefix is required. Bare "1F" is not treated as hex.
	 */
	private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$";

	private static final int HEX_START_INDEX = 2;

	private static final int HEX_RADIX = 16;

	/**
	 * Convert from String to int value.
	 * 
	 * @param strValue
	 *            String need converted: Digit or hex digit.
	 * @param defaultValue
	 *            Default int value if incoming value can't convert to int.
	 * @return int value which is incoming value, or default value if incoming
	 *         value can't convert to int.
	 */
	public static int convertToInt(String strValue, int defaultValue) {
		// Null, unmatched text and out-of-range numbers all return defaultValue. Trimming first
		// means " 0x1F " gives 31.
		int value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				// "0x80000000" exceeds int range. parseInt then throws, the error is logged, and
				// the default is returned.
				value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp);
			}
		} catch (NumberFormatException e) {
			ClockPlugin.logException(e);
		}
		return value;
	}

	/**
	 * Convert from String to long value.
	 * 
	 * @param strValue
	 *            String need converted: Digit or hex digit.
	 * @param defaultValue
	 *            Default long value if incoming value can not convert to long.
	 * @return Long value which is incoming value, or default value if incoming
	 *         value can't convert to long.
	 */
	public static long convertToLong(String strValue, long defaultValue) {
		long value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				// Hex input may go up to 0x7FFFFFFFFFFFFFFF.
				value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp);
			}
		} catch (NumberFormatException e) {
			ClockPlugin.logException(e);
		}
		return value;
	}

	/**
	 * Convert from String to double value.
	 * 
	 * @param strValue
	 *            String need converted.
	 * @param defaultValue
	 *            Default double value if incoming value can not convert to
	 *            double.
	 * @return Double value which is incoming value, or default value if incoming
	 *         value can't convert to double.
	 */
	public static double convertToDouble(String strValue, double defaultValue) {
		double value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				// Hex input goes through int parsing, so it must fit in int range: "0x10" gives
				// 16.0.
				value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
				value = Double.parseDouble(valueTemp);
			}
		} catch (NumberFormatException e) {
			ClockPlugin.logException(e);
		}
		return value;
	}

	/**
	 * To round off to decimal places.
	 * 
	 * @param value
	 *            The original value
	 * @param scale
	 *            The digits after the decimal point
	 * @param roundingMode
	 *            Rounding mode
	 * @return Values that have been rounded
	 */
	public static double getRoundingNum(double value, int scale, RoundingMode roundingMode) {
		// The BigDecimal holds the exact binary value of the double. 2.675 is really 2.67499...,
		// so scale 2 with HALF_UP gives 2.67. NaN or infinity throws NumberFormatException.
		BigDecimal bigDecimal = new BigDecimal(value);
		return bigDecimal.setScale(scale, roundingMode).doubleValue();
	}

}
