/*
 * Maps each of the sixteen upper and lower limit text tags (upLimit0Txt to upLimit7Txt,
 * lowLimit0Txt to lowLimit7Txt) to the id of its limit option and of that option's value item. It
 * also formats a numeric limit as an uppercase hex string for the tag, eight characters long for
 * values up to 0xFFF. The three methods override hooks of AbstractTxtTagCalculator. getTagValue
 * reads the current tag's id through getTag() to choose between the upper and lower digit layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractTxtTagCalculator;

import java.util.Locale;

 /**
 * Calculate upper and lower limit tag value
 */

public class S1S4LimitTagValueCalculator extends AbstractTxtTagCalculator {

    /** EFFECTIVE_LENGTH, the number of hex digits the value is padded to */
    private static final int EFFECTIVE_LENGTH = 3;

    /**
    * Get option id for specified tag id
    * @param tagId
    * @return optionId
    **/
    @Override
    protected String getOptionId(String tagId) {
        // Any tag id outside the sixteen cases leaves the result as the empty string rather than
        // null.
        String optionId = "";
        switch(tagId) {
            case "upLimit0Txt" :
                optionId = "upperLimit0";
                break;
            case "upLimit1Txt" :
                optionId = "upperLimit1";
                break;
            case "upLimit2Txt" :
                optionId = "upperLimit2";
                break;
            case "upLimit3Txt" :
                optionId = "upperLimit3";
                break;
            case "upLimit4Txt" :
                optionId = "upperLimit4";
                break;
            case "upLimit5Txt" :
                optionId = "upperLimit5";
                break;
            case "upLimit6Txt" :
                optionId = "upperLimit6";
                break;
            case "upLimit7Txt" :
                optionId = "upperLimit7";
                break;
            case "lowLimit0Txt" :
                optionId = "lowerLimit0";
                break;
            case "lowLimit1Txt" :
                optionId = "lowerLimit1";
                break;
            case "lowLimit2Txt" :
                optionId = "lowerLimit2";
                break;
            case "lowLimit3Txt" :
                optionId = "lowerLimit3";
                break;
            case "lowLimit4Txt" :
                optionId = "lowerLimit4";
                break;
            case "lowLimit5Txt" :
                optionId = "lowerLimit5";
                break;
            case "lowLimit6Txt" :
                optionId = "lowerLimit6";
                break;
            case "lowLimit7Txt" :
                optionId = "lowerLimit7";
                break;
        }
        return optionId;
    }

    /**
    * Get item id for specified tag id
    * @param tagId
    * @return itemId
    **/
    @Override
    protected String getItemId(String tagId) {
        // Uses the same tag set as getOptionId, and each item id is the option id with the suffix
        // Value. Unknown tags again yield the empty string.
        String itemId = "";
        switch(tagId) {
            case "upLimit0Txt" :
                itemId = "upperLimit0Value";
                break;
            case "upLimit1Txt" :
                itemId = "upperLimit1Value";
                break;
            case "upLimit2Txt" :
                itemId = "upperLimit2Value";
                break;
            case "upLimit3Txt" :
                itemId = "upperLimit3Value";
                break;
            case "upLimit4Txt" :
                itemId = "upperLimit4Value";
                break;
            case "upLimit5Txt" :
                itemId = "upperLimit5Value";
                break;
            case "upLimit6Txt" :
                itemId = "upperLimit6Value";
                break;
            case "upLimit7Txt" :
                itemId = "upperLimit7Value";
                break;
            case "lowLimit0Txt" :
                itemId = "lowerLimit0Value";
                break;
            case "lowLimit1Txt" :
                itemId = "lowerLimit1Value";
                break;
            case "lowLimit2Txt" :
                itemId = "lowerLimit2Value";
                break;
            case "lowLimit3Txt" :
                itemId = "lowerLimit3Value";
                break;
            case "lowLimit4Txt" :
                itemId = "lowerLimit4Value";
                break;
            case "lowLimit5Txt" :
                itemId = "lowerLimit5Value";
                break;
            case "lowLimit6Txt" :
                itemId = "lowerLimit6Value";
                break;
            case "lowLimit7Txt" :
                itemId = "lowerLimit7Value";
                break;
        }
        return itemId;
    }

    /**
    * Override function getTagValue
    **/
    @Override
    protected String getTagValue(long value) {
        String v = Long.toHexString(value);
        StringBuilder sb = new StringBuilder();
        // Left-pads with zeros to three hex digits. A value that already has three or more digits
        // gets no padding, so the result grows beyond eight characters.
        for (int i = 0; i < (EFFECTIVE_LENGTH - v.length()); i++) {
            sb.append("0");
        }
        sb.append(v);
        // Upper limit tag ids start with up and lower ones with low, so only upper tags match.
        // Example for value 0x1A: padded to 01a, an upper tag gives 01A00000 and a lower tag gives
        // 000001A0.
        if (getTag().getId().contains("up")) {
            sb.append("00000");
        } else {
            // Lower limits sit four digits further right than upper limits: four zeros go before
            // the three digits and one after, where upper limits get five zeros after.
            sb.insert(0, "0000");
            sb.append("0");
        }
        // Locale.ENGLISH keeps the uppercasing of the hex letters independent of the default
        // locale.
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

}
