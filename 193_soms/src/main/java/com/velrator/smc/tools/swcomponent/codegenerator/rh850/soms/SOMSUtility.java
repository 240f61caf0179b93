package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The Class SOMSUtility.
 *
 */
public final class SOMSUtility {

	/** The hex header. */
	private static final String HEX_HEADER = "0x"; //$NON-NLS-1$

	/** The int pattern. */
	private static final String INT_PATTERN = "^\\d+$"; //$NON-NLS-1$

	/** The double pattern. */
	private static final String DOUBLE_PATTERN = "^\\d+(\\.\\d+)?$"; //$NON-NLS-1$

	/** The hex pattern. */
	private static final String HEX_PATTERN = "^0x[0-9a-fA-F]+$"; //$NON-NLS-1$

	/** The Constant HEX_START_INDEX. */
	private static final int HEX_START_INDEX = 2;

	/** The Constant HEX_RADIX. */
	private static final int HEX_RADIX = 16;

	/**
	 * To hex str.
	 *
	 * @param value
	 *            the value
	 * @param length
	 *            the length
	 * @return the string
	 */
	public static String toHexStr(long value, int length) {
		// Pads with zeros to at least length hex digits after "0x" and never truncates, e.g.
		// toHexStr(0x1F, 4) gives "0x001F". A negative value yields all 16 two's-complement
		// digits.
		StringBuilder hexStr = new StringBuilder(HEX_HEADER);
		String valueHex = Long.toHexString(value).toUpperCase(Locale.getDefault());
		for (int index = 0; index < (length - valueHex.length()); index++) {
			hexStr.append("0");
		}
		hexStr.append(valueHex);
		return hexStr.toString();
	}

	/**
	 * Convert to int.
	 *
	 * @param strValue
	 *            the str value
	 * @param defaultValue
	 *            the default value
	 * @return the int
	 */
	public static int convertToInt(String strValue, int defaultValue) {
		// Returns defaultValue for null, empty, signed, decimal-point or "0X" text, or when the
		// number overflows int; overflow is also logged.
		int value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			// Only a lower-case "0x" prefix counts as hex. "0x80000000" overflows parseInt and
			// yields the default.
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp);
			}
		} catch (NumberFormatException e) {
			SOMSPlugin.logException(e);
		}
		return value;
	}

	/**
	 * Convert to long.
	 *
	 * @param strValue
	 *            the str value
	 * @param defaultValue
	 *            the default value
	 * @return the long
	 */
	public static long convertToLong(String strValue, long defaultValue) {
		long value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			// Same rules as convertToInt, widened to long range.
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Long.parseLong(valueTemp);
			}
		} catch (NumberFormatException e) {
			SOMSPlugin.logException(e);
		}
		return value;
	}

	/**
	 * Convert to double.
	 *
	 * @param strValue
	 *            the str value
	 * @param defaultValue
	 *            the default value
	 * @return the double
	 */
	public static double convertToDouble(String strValue, double defaultValue) {
		double value = defaultValue;
		if (strValue == null) {
			return value;
		}
		String valueTemp = strValue.trim();
		try {
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				// Hex is parsed as a long and widened to double. Decimals must be plain digits
				// with an optional fraction, so "1e3" and ".5" fall back to the default.
				value = Long.parseLong(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(DOUBLE_PATTERN, valueTemp)) {
				value = Double.parseDouble(valueTemp);
			}
		} catch (NumberFormatException e) {
			SOMSPlugin.logException(e);
		}
		return value;
	}

}
