package com.velrator.smc.tools.pins.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class PinNameComparator.
 */
public class PinNameComparator {

    /**
     * Instantiates a new pin name comparator.
     */
    private PinNameComparator() {
    }

    /**
     * Compare letter number. ( Type A)
     * 
     * @param memberX
     *            the x.
     * @param memberY
     *            the y.
     * @return the int.
     */
    public static int compareLetterNumber(final String memberX, final String memberY) {
        // Strips a single trailing '#' or ']' so that a suffixed name sorts with its base name.
        final String pinFuncX = removeTrailing(memberX);
        final String pinFuncY = removeTrailing(memberY);

        // Names that are equal apart from the suffix or case fall back to raw String.compareTo,
        // e.g. "P10" before "P10#" and "P10" before "p10".
        if (pinFuncX.equalsIgnoreCase(pinFuncY)) {
            return memberX.compareTo(memberY);
        }

        // Captures the trailing digit run, with any non-digits before it. A name ending in a letter
        // has no match.
        final Pattern lastIntPattern = Pattern.compile("[^0-9]*([0-9]+)$");
        final String pinLetterX = extractLetter(pinFuncX, lastIntPattern);
        final String pinLetterY = extractLetter(pinFuncY, lastIntPattern);
        int result = 0;
        // A prefix ending in '_' is compared recursively without the underscore, so the part
        // before it decides first. For example, "P1_2" vs "P10_1" compares "P1" with "P10" and
        // gives -1.
        if (pinLetterX.endsWith("_") && pinLetterY.endsWith("_")) {
            final String memX = pinLetterX.substring(0, pinLetterX.length() - 1);
            final String memY = pinLetterY.substring(0, pinLetterY.length() - 1);
            result = compareLetterNumber(memX, memY);
        }
        if (result != 0) {
            return result;
        }
        if (pinLetterX.equalsIgnoreCase(pinLetterY)) {
            // With the same letter part, the shorter name comes first, so "P9" sorts before "P10".
            // Names of equal length compare their numbers.
            if (pinFuncX.length() != pinFuncY.length()) {
                return pinFuncX.length() - pinFuncY.length();
            }
            return extractNumber(pinFuncX, lastIntPattern) - extractNumber(pinFuncY, lastIntPattern);
        } else {
            // Letter parts are compared ignoring case here, matching the equality checks above.
            return pinLetterX.toUpperCase().compareTo(pinLetterY.toUpperCase());
        }
    }

    /**
     * Compare letter number. ( Type B )
     * 
     * @param memberX
     *            the x.
     * @param memberY
     *            the y.
     * @return the int.
     */
    public static int compareLetterNumber2(String memberX, String memberY) {
        // Walks both names with one shared index, comparing letter runs, digit runs and other
        // characters position by position. If one name runs out first, the longer name is greater.
        final char memberXString[] = memberX.toCharArray();
        final char memberYString[] = memberY.toCharArray();
        int result = 0;
        int i = 0;
        while ((i < memberXString.length) && (i < memberYString.length)) {
            if ((Character.isLetter(memberXString[i])) && (Character.isLetter(memberYString[i]))) {
                // compareLetter ranks a longer letter run higher before it looks at characters, so
                // "AN1" sorts after "B1". Only one character is consumed per step.
                result = compareLetter(memberXString, memberYString, i);
                if (result != 0) {
                    return result;
                }
                i++;
            } else if ((Character.isDigit(memberXString[i])) && (Character.isDigit(memberYString[i]))) {
                final int[] returnValue = compareDigital(memberXString, memberYString, i);
                result = returnValue[0];
                if (result != 0) {
                    return returnValue[0];
                }
                // compareDigital returns the index past the digit run, which fits both names
                // because equal values have the same length.
                i = returnValue[1];
            } else {
                final char letterX = memberXString[i];
                final char letterY = memberYString[i];
                result = charcompare(letterX, letterY);
                if (result != 0) {
                    return result;
                }
                i++;
            }
        }
        if (memberX.length() > i) {
            return 1;
        } else if (memberY.length() > i) {
            return -1;
        }
        return 0;
    }

    /**
     * Compare digits.
     * 
     * @param memberXString
     *            the member x string
     * @param memberYString
     *            the member y string
     * @param index
     *            the index
     * @return the int[]
     */
    private static int[] compareDigital(final char[] memberXString, final char[] memberYString, int index) {

        final int i = index;
        // More leading zeros compare lower before the values are looked at, so "P01" sorts before
        // "P1" and "P00" before "P0".
        final int numberZeroX = numberZero(memberXString, i);
        final int numberZeroY = numberZero(memberYString, i);
        int numberX = 0;
        int numberY = 0;
        // The zeros may run to the end of the array, and the value then stays 0.
        if (i + numberZeroX < memberXString.length) {
            numberX = getContinuousDigitsFromArray(memberXString, i + numberZeroX);
        }
        if (i + numberZeroY < memberYString.length) {
            numberY = getContinuousDigitsFromArray(memberYString, i + numberZeroY);
        }
        int result;
        if (numberZeroX == numberZeroY) {
            result = digitcompare(numberX, numberY);
            if (result == 0) {
                int flag;
                // Equal values of 0 mean the run was all zeros, so only the zeros are skipped.
                if (numberY == 0) {
                    index = index + numberZeroX;
                } else {
                    if (Integer.toString(numberY).length() < Integer.toString(numberX).length()) {
                        flag = Integer.toString(numberY).length();
                    } else {
                        flag = Integer.toString(numberX).length();
                    }
                    index = index + flag + numberZeroX;
                }

            }
        } else if (numberZeroX > numberZeroY) {
            result = -1;
        } else {
            result = 1;
        }
        return new int[] { result, index };
    }

    private static int compareLetter(final char memberXString[], final char memberYString[], final int i) {
        final int numberX = getContinuousLetterFromArray(memberXString, i);
        final int numberY = getContinuousLetterFromArray(memberYString, i);
        if (numberX > numberY) {
            return 1;
        } else if (numberX < numberY) {
            return -1;
        }
        final char letterX = memberXString[i];
        final char letterY = memberYString[i];
        int result = charcompare(letterX, letterY);
        if (result != 0) {
            return result;
        }
        return 0;
    }

    /**
     * Digitcompare.
     * 
     * @param numberX
     *            the x.
     * @param numberY
     *            the y.
     * @return the int.
     */
    private static int digitcompare(final int numberX, final int numberY) {
        return (numberX > numberY) ? 1 : ((numberX == numberY) ? 0 : -1);
    }

    /**
     * Charcompare.
     * 
     * @param numberX
     *            the x character
     * @param numberY
     *            the y character
     * @return the int
     */
    private static int charcompare(final char numberX, final char numberY) {
        return (numberX > numberY) ? 1 : ((numberX == numberY) ? 0 : -1);
    }

    /**
     * Gets the digits from char array.
     * 
     * @param memberXString
     *            the member x string
     * @param number
     *            the number
     * @return the digits from char array
     */
    private static int getContinuousDigitsFromArray(final char memberXString[], final int number) {
        // Reads the digit run from here as an int; a run beyond int range makes parseInt throw
        // NumberFormatException. Returns 0 when this character is not a digit.
        if (Character.isDigit(memberXString[number])) {
            String str = String.valueOf(memberXString);
            str = str.substring(number);
            String digits = "";
            for (int i = 0; i < str.length(); i++) {
                final char chrs = str.charAt(i);
                if (Character.isDigit(chrs)) {
                    digits += chrs;
                } else {
                    break;
                }
            }
            return Integer.parseInt(digits);
        }
        return 0;

    }

    private static int getContinuousLetterFromArray(final char memberXString[], final int number) {
        // Returns the length of the letter run from this index, or 0 if the character there is not
        // a letter.
        if (Character.isLetter(memberXString[number])) {
            String str = String.valueOf(memberXString);
            str = str.substring(number);
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                final char chrs = str.charAt(i);
                if (Character.isLetter(chrs)) {
                    digits = digits.append(chrs);
                } else {
                    break;
                }
            }
            if (digits != null) {
                return digits.length();
            }
            return 0;
        }
        return 0;

    }

    /**
     * Number zero.
     * 
     * @param memberXString
     *            the member x string
     * @param number
     *            the number
     * @return the int
     */
    private static int numberZero(final char memberXString[], final int number) {
        String str = String.valueOf(memberXString);
        str = str.substring(number);
        int numberZero = 0;
        if ((str != null) && (str.startsWith("0"))) {
            for (int i = 0; i < str.length(); i++) {
                final char chrs = str.charAt(i);
                if (chrs == '0') {
                    numberZero++;
                } else {
                    break;
                }
            }
        }

        return numberZero;

    }

    /**
     * Extract number.
     * 
     * @param input
     *            the input
     * @param lastIntPattern
     *            the last int pattern
     * @return the int
     */
    private static int extractNumber(final String input, final Pattern lastIntPattern) {
        final Matcher matcher = lastIntPattern.matcher(input);
        if (matcher.find()) {
            final String number = matcher.group(1);
            return Integer.parseInt(number);
        }
        return -1;
    }

    /**
     * Extract letter.
     * 
     * @param input
     *            the input
     * @param lastIntPattern
     *            the last int pattern
     * @return the string
     */
    private static String extractLetter(final String input, final Pattern lastIntPattern) {
        final Matcher matcher = lastIntPattern.matcher(input);
        if (matcher.find()) {
            final String number = matcher.group(1);
            // Returns everything before the trailing digits, e.g. "P10" gives "P" and "AN000_1"
            // gives "AN000_". Returns the whole input when there is no match.
            return input.substring(0, input.length() - number.length());
        }
        return input;
    }

    /**
     * Removes the trailing.
     * 
     * @param input
     *            the input
     * @return the string
     */
    private static String removeTrailing(final String input) {
        if ((input.endsWith("#")) || (input.endsWith("]"))) {
            return input.substring(0, input.length() - 1);
        }
        return input;
    }

}
