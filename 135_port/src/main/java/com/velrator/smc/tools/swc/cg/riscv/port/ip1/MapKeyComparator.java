/*
 * Orders port names first by their letter prefix and then by their trailing number, ignoring one
 * trailing '#'. This makes "PORT2" sort before "PORT10". It serves as the key order of the TreeMap
 * in GetdevicePORTinformation.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapKeyComparator implements Comparator<String> {

	@Override
	public int compare(String arg0, String arg1) {
		return compareLetterNumber(arg0, arg1);
	}

	public int compareLetterNumber(String x, String y) {
		String pinFuncX = removeTrailing(x);
		String pinFuncY = removeTrailing(y);

		// Names that are equal apart from '#' or case fall back to plain string order. For
		// example, "P1" sorts before "P1#", so the two stay distinct keys.
		if (pinFuncX.equalsIgnoreCase(pinFuncY)) {
			return x.compareTo(y);
		}

		String pinLetterX = extractLetter(pinFuncX);
		String pinLetterY = extractLetter(pinFuncY);

		if (pinLetterX.equalsIgnoreCase(pinLetterY)) {
			// For "PORT2" versus "PORT10" the prefixes match, and 2 - 10 = -8. A name with no
			// trailing digits yields -1.
			return extractNumber(pinFuncX) - extractNumber(pinFuncY);
		} else {
			// The prefix equality test ignores case, but this ordering is case-sensitive.
			return pinLetterX.compareTo(pinLetterY);
		}
	}

	private int extractNumber(String sX) {
		/* find the last integer */
		Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
		Matcher matcher = lastIntPattern.matcher(sX);

		if (matcher.find()) {
			String someNumberStr = matcher.group(1);
			int lastNumberInt = Integer.parseInt(someNumberStr);
			return lastNumberInt;
		}

		return -1;
	}

	private String extractLetter(String sX) {
		/* find the last integer */
		Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
		Matcher matcher = lastIntPattern.matcher(sX);

		if (matcher.find()) {
			String someNumberStr = matcher.group(1);
			// This cuts off the matched digits, so "PORT12" becomes "PORT". The pattern needs at
			// least one non-digit before the digits, so "12" is returned whole.
			return sX.substring(0, sX.length() - someNumberStr.length());
		}

		return sX;
	}

	private String removeTrailing(String sx) {
		if (sx.endsWith("#"))
			return sx.substring(0, sx.length() - 1);
		else
			return sx;
	}
}
