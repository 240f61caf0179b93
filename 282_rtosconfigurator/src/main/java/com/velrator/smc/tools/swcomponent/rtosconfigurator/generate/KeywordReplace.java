package com.velrator.smc.tools.swcomponent.rtosconfigurator.generate;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;

import java.util.List;
import java.util.Scanner;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public class KeywordReplace {

    /**
     * Blocked constructor
     */
    private KeywordReplace() {
    }

    /**
     * Replace keywords with current value in keyword list
     * 
     * @param inputText text data
     * @param keywordList list of keywords
     * @return text data
     */
    public static String replaceKeys(String inputText, List<Property> keywordList) {
        String outputText = inputText;
        for (Property property : keywordList) {
            // TEXTBOX properties substitute their free-text value into the keyword pattern. Every
            // other control type uses the option at the current selected index.
            if (property.getControlType().equals(ControlType.TEXTBOX)) {
                outputText = replaceSinglePropertyTextKey(outputText, property.getKeyword(), property.getCurrentValue());
            } else {
                // The selected index must lie within the option list, or get throws
                // IndexOutOfBoundsException.
                Option selectedOption = property.getOptionList().get(property.getCurrentSelectedIndex());
                outputText = replaceSinglePropertyKey(outputText, property.getKeyword(), selectedOption.getValue());
            }
        }
        return outputText;
    }

    /**
     * Replace single property in text string (String format). <br>
     * It Replace "%s" char in keyword by value.<br>
     * Do not care where "%s" char is located in keyword. <br>
     * But "%s" keyword <b>must</b> appear only once in keyword.
     * 
     * @param inputText string value
     * @param keywordPattern keyword will replace
     * @param value value for substitute
     * @return string value
     */
    private static String replaceSinglePropertyTextKey(String inputText, String keywordPattern, String value) {
        StringBuilder outputText = new StringBuilder();
        Scanner scan = new Scanner(inputText);
        boolean found = false;
        // Lines are matched on the pattern with "%s" removed, as one contiguous substring. For
        // example, "#define TICK %s" matches any line containing "#define TICK ", and with value
        // "1000" that line becomes "#define TICK 1000".
        String refract = keywordPattern.replace("%s", "");
        while (scan.hasNextLine()) {
            String oneLine = scan.nextLine();
            if (oneLine.contains(refract)) {
                // The whole line is replaced, so indentation or trailing comments on it are lost.
                // Every matching line is replaced, not just the first.
                oneLine = String.format(keywordPattern, value);
                found = true;
            }
            outputText.append(oneLine);
            // Lines are rejoined with the platform separator, so input line endings are normalized
            // and a trailing separator is always added.
            outputText.append(System.lineSeparator());
        }

        scan.close();
        // A missing keyword is not an error. It only produces debug output, and the text is
        // returned otherwise unchanged.
        if (found == false) {
            SmcDebug.printf("Skipped find and replace \"%s\" for the provided keyword \"%s\"", new Object[]{
                    value, keywordPattern});
        }
        return outputText.toString();
    }

    /**
     * Replace single property in text string. <br>
     * One line in inputText <b>Must Match</b> exactly one keyword
     * 
     * @param inputText string value
     * @param keyword keyword will replace
     * @param value value for substitute
     * @return string value
     */
    private static String replaceSinglePropertyKey(String inputText, String keyword, String value) {
        StringBuilder outputText = new StringBuilder();

        Scanner scan = new Scanner(inputText);
        boolean found = false;
        while (scan.hasNextLine()) {
            String oneLine = scan.nextLine();
            if (oneLine.contains(keyword)) {
                // The matching line becomes exactly value, one space, keyword; value "v" with
                // keyword "k" gives "v k".
                oneLine = value + " " + keyword;
                found = true;
            }

            outputText.append(oneLine);
            outputText.append(System.lineSeparator());
        }

        scan.close();
        if (found == false) {
            // Unlike the text case, a miss here is written to the plugin log.
            RTOSConfiguratorPlugin.log(String.format("Could not find and replace \"%s\" with the the provided keyword \"%s\"",
                    value, keyword));
        }
        return outputText.toString();
    }

}
