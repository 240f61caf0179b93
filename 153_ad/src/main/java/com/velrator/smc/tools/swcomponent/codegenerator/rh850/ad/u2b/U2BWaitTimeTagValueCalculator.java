/*
 * Maps the eight wait-time tags, waitTime0 to waitTime7, to their option and item IDs, and renders
 * a register value as tag text, through the three hooks overridden from AbstractADCTagCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCTagCalculator;

import java.util.Locale;

public class U2BWaitTimeTagValueCalculator extends AbstractADCTagCalculator {

  @Override
  protected String getOptionId(String tagId) {
    String optionId;
    // Each known tag maps to an option ID of the same name; any other tag, such as waitTime8,
    // gives an empty string.
    switch (tagId) {
    case "waitTime0":
      optionId = "waitTime0";
      break;

    case "waitTime1":
      optionId = "waitTime1";
      break;

    case "waitTime2":
      optionId = "waitTime2";
      break;

    case "waitTime3":
      optionId = "waitTime3";
      break;

    case "waitTime4":
      optionId = "waitTime4";
      break;

    case "waitTime5":
      optionId = "waitTime5";
      break;

    case "waitTime6":
      optionId = "waitTime6";
      break;

    case "waitTime7":
      optionId = "waitTime7";
      break;
      
    default:
      optionId = "";
      break;
    }
    return optionId;
  }

  @Override
  protected String getItemId(String tagId) {
    String itemId;
    // Item IDs are the tag name plus Value, for example waitTime3 to waitTime3Value; unknown tags
    // give an empty string.
    switch (tagId) {
    case "waitTime0":
      itemId = "waitTime0Value";
      break;

    case "waitTime1":
      itemId = "waitTime1Value";
      break;

    case "waitTime2":
      itemId = "waitTime2Value";
      break;

    case "waitTime3":
      itemId = "waitTime3Value";
      break;

    case "waitTime4":
      itemId = "waitTime4Value";
      break;

    case "waitTime5":
      itemId = "waitTime5Value";
      break;

    case "waitTime6":
      itemId = "waitTime6Value";
      break;

    case "waitTime7":
      itemId = "waitTime7Value";
      break;
      
    default:
      itemId = "";
      break;
    }
    return itemId;
  }

  @Override
  protected String getTagValue(long registerValue) {
    // Produces uppercase hex padded to at least four digits, so 255 gives 00FF and 16383 gives
    // 3FFF. Values above FFFF keep all their digits.
    String hex = String.format(Locale.ENGLISH, "%04X", registerValue);
    return hex;
  }
}
