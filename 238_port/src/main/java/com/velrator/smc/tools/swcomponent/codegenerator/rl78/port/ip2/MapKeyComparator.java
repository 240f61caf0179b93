/*
 * Orders port-name keys so that names sharing a letter prefix sort by their trailing number, not
 * character by character. A name ending in '#' sorts directly after the same name without it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapKeyComparator implements Comparator<String>{

	@Override
	public int compare(String arg0, String arg1) {
		
		return compareLetterNumber(arg0,arg1);
	}

	/**
	 * Example: for "PORT10" against "PORT2", both prefixes are "PORT", so the result is 10 - 2 = 8
	 * and PORT2 comes first. Plain String order would put PORT10 first.
	 */
	public int compareLetterNumber(String memberX, String memberY) {
		
		String pinFuncX = removeTrailing(memberX);
		String pinFuncY = removeTrailing(memberY);
		// Example: "PORT1#" strips to "PORT1", which equals the other key, so the originals are
		// compared and "PORT1" sorts before "PORT1#".
		if(pinFuncX.equalsIgnoreCase(pinFuncY)) {
			return memberX.compareTo(memberY);
		}

		String pinLetterX = extractLetter(pinFuncX);
		String pinLetterY = extractLetter(pinFuncY);
		if(pinLetterX.equalsIgnoreCase(pinLetterY)) {
			// Equal numbers give 0, as with "PORT01" and "PORT1", so a TreeMap using this
			// comparator keeps only one of them.
			return extractNumber(pinFuncX) - extractNumber(pinFuncY);
		}
		return pinLetterX.compareTo(pinLetterY);
	}
	
	private int extractNumber(String input) {
        // The pattern needs at least one non-digit before the final digit run. A name with no
        // trailing digits yields -1.
        Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
        Matcher matcher = lastIntPattern.matcher(input);
        if (matcher.find()) {
            String number = matcher.group(1);
            return Integer.parseInt(number);
        }else {
            return -1;
        }
        
    }
	
	private String extractLetter(String input) {
        Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
        Matcher matcher = lastIntPattern.matcher(input);
        if (matcher.find()) {
            String number = matcher.group(1);
            // Drops the trailing digits, so "PORT12" yields "PORT". A name without trailing digits
            // is returned whole.
            String str = input.substring(0, input.length() - number.length());
            return str;
        }else {
            return input;
        }
        
    }
	
	private String removeTrailing(String input){
		
		if (input.endsWith("#")) {
        	return input.substring(0, input.length() - 1);
        }
		return input;
	}
}
