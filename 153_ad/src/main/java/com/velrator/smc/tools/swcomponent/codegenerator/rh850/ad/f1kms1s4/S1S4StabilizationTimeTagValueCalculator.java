/*
 * Maps the eight stabilization time tags, stabilization_time0 to stabilization_time7, to their MPX
 * stabilization time option and value item ids. It also formats a time value as an uppercase hex
 * string. getOptionId and getItemId cover the same eight tag ids and return the empty string for
 * anything else. getTagValue formats the number the same way for every tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractTxtTagCalculator;

import java.util.Locale;

/**
 * Calculate tag value of MPX Stabilization Time
 */

public class S1S4StabilizationTimeTagValueCalculator extends AbstractTxtTagCalculator {

    /** EFFECTIVE_LENGTH, the number of hex digits the value is padded to */
    private static final int EFFECTIVE_LENGTH = 4;

    /**
     * Get option id for specified tag id
     */
    @Override
    protected String getOptionId(String tagId) {
        String optionId = "";
        switch (tagId) {
            case "stabilization_time0":
                optionId = "mpxStabilizationTime0";
                break;
            case "stabilization_time1":
                optionId = "mpxStabilizationTime1";
                break;
            case "stabilization_time2":
                optionId = "mpxStabilizationTime2";
                break;
            case "stabilization_time3":
                optionId = "mpxStabilizationTime3";
                break;
            case "stabilization_time4":
                optionId = "mpxStabilizationTime4";
                break;
            case "stabilization_time5":
                optionId = "mpxStabilizationTime5";
                break;

            case "stabilization_time6":
                optionId = "mpxStabilizationTime6";
                break;

            case "stabilization_time7":
                optionId = "mpxStabilizationTime7";
                break;

            default:
                break;
        }
        return optionId;

    }

    /**
     * Uses the same mapping as getOptionId, with the suffix Value on each id.
     */
    @Override
    protected String getItemId(String tagId) {
        String itemId = "";
        switch (tagId) {
            case "stabilization_time0":
                itemId = "mpxStabilizationTime0Value";
                break;
            case "stabilization_time1":
                itemId = "mpxStabilizationTime1Value";
                break;
            case "stabilization_time2":
                itemId = "mpxStabilizationTime2Value";
                break;
            case "stabilization_time3":
                itemId = "mpxStabilizationTime3Value";
                break;
            case "stabilization_time4":
                itemId = "mpxStabilizationTime4Value";
                break;
            case "stabilization_time5":
                itemId = "mpxStabilizationTime5Value";
                break;

            case "stabilization_time6":
                itemId = "mpxStabilizationTime6Value";
                break;
            case "stabilization_time7":
                itemId = "mpxStabilizationTime7Value";
                break;

            default:
                break;
        }
        return itemId;
    }


    /**
     * Four leading zeros, then the value left-padded to four hex digits, give eight characters.
     * Example: 1000 is 3e8, which is padded to 03e8 and yields 000003E8. A value with five or more
     * hex digits is not cut, so the result grows past eight characters.
     */
    @Override
    protected String getTagValue(long value) {
        String v = Long.toHexString(value);
        StringBuilder sb = new StringBuilder();
        sb.append("0000");
        for (int i = 0; i < (EFFECTIVE_LENGTH - v.length()); i++) {
            sb.append("0");
        }
        sb.append(v);
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

}
