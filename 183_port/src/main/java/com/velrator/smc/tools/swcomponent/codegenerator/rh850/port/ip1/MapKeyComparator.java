/*
 * Orders port names so that P2 comes before P10, by comparing a letter prefix and then the
 * trailing number numerically. It sets the key order of the port map built from the pin XML.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapKeyComparator implements Comparator<String> {

    @Override
    public int compare(final String arg0, final String arg1) {
        return compareLetterNumber(arg0, arg1);

    }

    public int compareLetterNumber(final String memberX, final String memberY) {

        String pinFuncX = removeTrailing(memberX);
        String pinFuncY = removeTrailing(memberY);
        // For example, P1 and P1# are equal once the # is dropped, so plain string order puts P1
        // first.
        if (pinFuncX.equalsIgnoreCase(pinFuncY)) {
            // names differ at most by a trailing #, compare them as they are
            return memberX.compareTo(memberY);
        } else {
            /* get the letter prefix */
            String pinLetterX = extractLetter(pinFuncX);
            String pinLetterY = extractLetter(pinFuncY);

            // For example, P10 against P2 has prefix P on both sides, and 10 - 2 = 8, so P2 sorts
            // first. A name without trailing digits counts as -1.
            if (pinLetterX.equalsIgnoreCase(pinLetterY)) {
                // same prefix, compare by trailing number
                return extractNumber(pinFuncX) - extractNumber(pinFuncY);
        } else {
                // Different prefixes compare case-sensitively, so AP sorts before P.
                return pinLetterX.compareTo(pinLetterY);
        }

    }

    }

    private int extractNumber(final String input) {

        // The pattern needs at least one non-digit before the final run of digits. P1A2 gives 2,
        // while 10 or P gives -1. A digit run too large for an int makes parseInt throw
        // NumberFormatException.
        Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
        Matcher matcher = lastIntPattern.matcher(input);
        if (matcher.find()) {
            String number = matcher.group(1);
            return Integer.parseInt(number);
        } else {
            return -1;
        }

    }

    private String extractLetter(final String input) {

        Pattern lastIntPattern = Pattern.compile("[^0-9]+([0-9]+)$");
        Matcher matcher = lastIntPattern.matcher(input);
        if (matcher.find()) {
            String number = matcher.group(1);
            // Strips the digit run found by the same pattern, so P1A2 gives P1A. Without a match,
            // the whole name is the prefix.
            return input.substring(0, input.length() - number.length());
        } else {
            return input;
        }

    }

    private String removeTrailing(final String input) {
        if (input.endsWith("#")) {
            return input.substring(0, input.length() - 1);
        }
        return input;

    }
}
