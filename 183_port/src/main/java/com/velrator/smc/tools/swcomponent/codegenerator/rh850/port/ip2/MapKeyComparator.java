/*
 * Orders port keys so that names with the same letter prefix sort by their trailing number as a
 * value, not as text. A single trailing '#' is ignored when finding the prefix and number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapKeyComparator implements Comparator<String> {
    
    @Override
    public int compare(final String key1, final String key2) {
        return compareLetterNumber(key1, key2);
    }
    
    public int compareLetterNumber(final String memberX, final String memberY) {
        final String pinFuncX = removeTrailing(memberX);
        final String pinFuncY = removeTrailing(memberY);
        if (pinFuncX.equalsIgnoreCase(pinFuncY)) {
            // Keys that are equal apart from '#' or case fall back to plain string order, so
            // distinct keys never compare equal; "P1" sorts before "P1#".
            return memberX.compareTo(memberY);
        }
        final String pinLetterX = extractLetter(pinFuncX);
        final String pinLetterY = extractLetter(pinFuncY);
        if (pinLetterX.equalsIgnoreCase(pinLetterY)) {
            // For "P2" against "P10" the prefixes are both "P", giving 2 - 10 = -8, so P2 comes
            // first where text order would put P10 first.
            return extractNumber(pinFuncX) - extractNumber(pinFuncY);
        }
        // Different prefixes compare case-sensitively here, even though the equality tests above
        // ignore case.
        return pinLetterX.compareTo(pinLetterY);
    }
    /* pick out the number in the string 
     * for example : p1_1, return 1 
     */
    private int extractNumber(final String input) {
        final Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
        final Matcher matcher = lastIntPattern.matcher(input);
        if (matcher.find()) {
            final String number = matcher.group(1);
            return Integer.parseInt(number);
        }
        // The pattern needs a non-digit before the final digits, so "PA" or an all-digit key gets
        // -1 and sorts before numbered keys with the same prefix.
        return -1;
    }
 
    /* pick out the letter in the string 
     * for example : p1_1, return p1_ 
     */
    private String extractLetter(final String input) {
        final Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
        final Matcher matcher = lastIntPattern.matcher(input);
        if (matcher.find()) {
            final String number = matcher.group(1);
            return input.substring(0, input.length() - number.length());
        }
        return input;
    }
    
    private String removeTrailing(final String input) {      
        if (input.endsWith("#")) {
            return input.substring(0, input.length() - 1);
        }
        return input;
    }
}
