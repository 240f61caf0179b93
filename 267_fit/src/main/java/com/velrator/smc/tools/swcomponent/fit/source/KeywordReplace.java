/*
 * Rewrites generated text line by line for each keyword property, in list order, so later
 * properties see earlier replacements. Textbox properties use their keyword as a format pattern
 * filled with the current value. All other properties replace the line with the selected option's
 * value followed by the keyword.
 */
package com.velrator.smc.tools.swcomponent.fit.source;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ControlType;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;

import java.util.List;
import java.util.Scanner;

/*
 * Functions to find and replace searched key(s) in a given text string with the provided new values.
 */
public class KeywordReplace {
  private KeywordReplace() {}

  public static String replaceKeys(String inputText, List<Property> keywordList) {

    String outputText = inputText;

    for (Property property : keywordList) {
      if (property.getControlType().equals(ControlType.TEXTBOX)) {
        outputText =
            replaceSinglePropertyTextKey(outputText, property.getKeyword(),
                                         property.getCurrentValue());
      } else {
        // The current selected index must be a valid position in the option list, or get throws
        // IndexOutOfBoundsException.
        Option selectedOption =
            property.getOptionList().get(property.getCurrentSelectedIndex());
        outputText =
            replaceSinglePropertyKey(outputText, property.getKeyword(), selectedOption.getValue());
      }
    }

    return outputText;
  }

  private static String replaceSinglePropertyTextKey(String inputText, String keyPattern,
                                                     String replace) {

    StringBuilder outputText = new StringBuilder();
    Scanner scan = new Scanner(inputText);
    boolean found = false;
    // The match key is the pattern without its placeholder. For example, pattern "#define SIZE %s"
    // gives key "#define SIZE ", so the line "#define SIZE 8" becomes "#define SIZE 16" for value
    // "16".
    String key = keyPattern.replace("%s", "");

    while (scan.hasNextLine()) {

      String oneLine = scan.nextLine();

      // Every matching line is replaced whole, so any other text on it is lost.
      if (oneLine.contains(key)) {
        oneLine = String.format(keyPattern, replace);
        found = true;
      }

      outputText.append(oneLine);
      // A separator follows every line, including the last, so output always ends with one.
      outputText.append(System.getProperty("line.separator"));
    }

    scan.close();

    // A missing key is only reported. The text is returned with its lines re-joined.
    if (!found) {
      SmcDebug.printf("Skipped find and replace \"%s\" for the provided keyword \"%s\"", replace,
                      keyPattern);
    }

    return outputText.toString();
  }

  private static String replaceSinglePropertyKey(String inputText, String keyword, String replace) {

    StringBuilder outputText = new StringBuilder();
    Scanner scan = new Scanner(inputText);

    boolean found = false;

    while (scan.hasNextLine()) {

      String oneLine = scan.nextLine();

      if (oneLine.contains(keyword)) {
        // For example, value "X" and keyword "K" turn the line into "X K".
        oneLine = replace + " " + keyword;
        found = true;
      }

      outputText.append(oneLine);
      outputText.append(System.getProperty("line.separator"));
    }

    scan.close();

    if (!found) {
      Activator.log(String.format("Could not find and replace \"%s\" with the the provided keyword \"%s\"",
                                  replace, keyword));
    }

    return outputText.toString();
  }
}
