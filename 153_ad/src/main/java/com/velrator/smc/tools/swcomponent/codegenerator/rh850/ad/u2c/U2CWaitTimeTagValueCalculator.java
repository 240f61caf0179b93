/*
 * Supplies the hooks AbstractADCTagCalculator needs for the eight wait-time tags, waitTime0
 * through waitTime7. Each tag id maps to an option of the same name and to an item whose name adds
 * "Value". A numeric value is written as zero-padded hexadecimal text. Any other tag id gets empty
 * option and item ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCTagCalculator;

import java.util.Locale;

/**
 * The <code>U2CWaitTimeTagValueCalculator</code> provides the option id, item id and tag value for the wait time
 * tags
 */
public class U2CWaitTimeTagValueCalculator extends AbstractADCTagCalculator {

    @Override
    protected String getTagValue(long value) {
        // Pads to at least four uppercase hex digits but never truncates, so 255 gives "00FF",
        // 16383 gives "3FFF" and 65536 gives "10000". The English locale keeps the text the same
        // whatever the default locale is.
        return String.format(Locale.ENGLISH, "%04X", (Long) value);
    }

    @Override
    protected String getOptionId(String tagId) {
        String optionId;
        // Matching is exact and case-sensitive, so "WaitTime0" falls to the empty default. A null
        // tagId throws NullPointerException from the string switch.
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
        // Uses the same eight ids as getOptionId, adding a "Value" suffix, for example "waitTime3"
        // gives "waitTime3Value".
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

}
