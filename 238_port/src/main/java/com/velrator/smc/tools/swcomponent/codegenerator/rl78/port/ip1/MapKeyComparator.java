package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*******************************************************************************
 * This class is to regenerate the order of port name.
 ******************************************************************************/
public class MapKeyComparator implements Comparator<String> {

	/**
	 * Set the order of port map
	 * 
	 * @param arg0 
	 * @param arg1
	 */
	@Override
	public int compare(String arg0, String arg1) {

		// Orders by letter prefix first, then numerically by the trailing number. It returns 0
		// only for identical strings, so a TreeMap keeps every distinct key.
		return compareLetterNumber(arg0, arg1);

	}

	/**
	 * Set letters before numbers 
	 * 
	 * @param memberX 
	 * @param memberY
	 */
	public int compareLetterNumber(String memberX, String memberY) {
		// Remove a trailing '#'
		String pinFuncX = removeTrailing(memberX);
		// "P1#" and "P1" both become "P1" here.
		String pinFuncY = removeTrailing(memberY);
		// If the same, compare the whole
		if (pinFuncX.equalsIgnoreCase(pinFuncY)) {
			// Names equal apart from case or a trailing '#' fall back to an exact comparison,
			// which puts "P1" before "P1#".
			return memberX.compareTo(memberY);
		}
		// Extract alfabet sequence
		String pinLetterX = extractLetter(pinFuncX);
		String pinLetterY = extractLetter(pinFuncY);
		// Compare numbers in the case of same alfabet string
		if (pinLetterX.equalsIgnoreCase(pinLetterY)) {
			// For "P2" against "P10", 2 - 10 = -8, so P2 sorts first. A name with no trailing
			// number counts as -1 and sorts before numbered ones.
			return extractNumber(pinFuncX) - extractNumber(pinFuncY);
		}
		// Compare if the alfabet are not same
		return pinLetterX.compareTo(pinLetterY);
	}

	/**
	 * Extract number from string declared.
	 * 
	 * @param input 
	 */
	private int extractNumber(String input) {
		// At least one non-digit must come before the trailing digits, so "10" alone gives -1.
		Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$"); //regular expression
		Matcher matcher = lastIntPattern.matcher(input);

		if (matcher.find()) {
			String number = matcher.group(1);
			return Integer.parseInt(number);
		} else {
			return -1;
		}
	}
	
	/**
	 * Extract alfabet sequence from string declared.
	 * 
	 * @param input 
	 */
	private String extractLetter(String input) {
		Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$"); //regular expression
		Matcher matcher = lastIntPattern.matcher(input);

		if (matcher.find()) {
			String number = matcher.group(1);
			// For "P10" this returns "P". A name that does not match is returned whole.
			return input.substring(0, input.length() - number.length());
		} else {
			return input;
		}
	}
	
	/**
	 * Remove a trailing '#' from string declared.
	 * 
	 * @param input 
	 */
	private String removeTrailing(String input) {

		// Only one trailing '#' is removed.
		if (input.endsWith("#")) {
			return input.substring(0, input.length() - 1);
		} else {
			return input;
		}
	}
}
