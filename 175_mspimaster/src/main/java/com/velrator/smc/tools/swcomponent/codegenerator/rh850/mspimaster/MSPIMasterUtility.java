/*
 * Static helpers for the mspimaster plug-in: they look up its OSGi bundle, write exceptions to
 * that bundle's platform log as ERROR status entries, and parse decimal or 0x-prefixed hex strings
 * to int with a fallback value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster;

import java.util.regex.Pattern;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class MSPIMasterUtility {

	private static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster";
	private static final String INT_PATTERN = "^\\d+$";
	private static final String HEX_PATTERN = "^0[xX][0-9a-fA-F]+$";
	private static final int HEX_START_INDEX = 2;
	private static final int HEX_RADIX = 16;

	private MSPIMasterUtility() {

	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	public static void logException(Exception e) {
		Platform.getLog(getBundle()).log(new Status(Status.ERROR, PLUGINID, e.getMessage(), e));
	}

	/**
	 * use to convert String to Integer. Support ignore upperCase or lowerCase for HexNumber.
	 * @param strValue
	 * @param defaultValue
	 * @return value
	 */
	public static int convertToInt(String strValue, int defaultValue) {
		int value = defaultValue;

		if (null == strValue) {
			return value;
		}

		String valueTemp = strValue.trim();
		try {
			// The value is trimmed first, so " 0x1F " parses "1F" as 31, and "12" gives 12.
			// Signed, empty or other text matches neither pattern and keeps the default. Matching
			// text that is too large for int, such as "0xFFFFFFFF", makes parseInt throw
			// NumberFormatException; the exception is logged and the default is returned.
			if (Pattern.matches(HEX_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp.substring(HEX_START_INDEX), HEX_RADIX);
			} else if (Pattern.matches(INT_PATTERN, valueTemp)) {
				value = Integer.parseInt(valueTemp);
			}
		} catch (NumberFormatException e) {
			logException(e);
		}
		
		return value;
	}
}
