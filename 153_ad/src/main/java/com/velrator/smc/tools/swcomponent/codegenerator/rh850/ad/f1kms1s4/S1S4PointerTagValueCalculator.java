/*
 * Maps the start and end pointer text tags of scan groups 1 to 3 to their pointer option and value
 * item ids, and formats a pointer number as an uppercase hex string for the tag. Both lookups
 * cover the same six tag ids and return the empty string for any other id. getTagValue does not
 * depend on the tag and only formats the number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractTxtTagCalculator;

import java.util.Locale;

 /**
 * Calculate tag value of scan group start and end pointers
 */

public class S1S4PointerTagValueCalculator extends AbstractTxtTagCalculator {

    /** EFFECTIVE_LENGTH, the number of hex digits the value is padded to */
    private static final int EFFECTIVE_LENGTH = 2;

    /**
    * Get option id for specified tag id
    * @param tagId
    * @return optionId
    **/
    @Override
    protected String getOptionId(String tagId) {
        String optionId = "";
        switch(tagId) {
            case "grp1StartPointerTxt" :
                optionId = "grp1StartPointer";
                break;

            case "grp1EndPointerTxt" :
                optionId = "grp1EndPointer";
                break;

            case "grp2StartPointerTxt" :
                optionId = "grp2StartPointer";
                break;

            case "grp2EndPointerTxt" :
                optionId = "grp2EndPointer";
                break;

            case "grp3StartPointerTxt" :
                optionId = "grp3StartPointer";
                break;

            case "grp3EndPointerTxt" :
                optionId = "grp3EndPointer";
                break;

            default:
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
       // Each item id is the option id from getOptionId with the suffix Value.
       String itemId = "";
       switch(tagId) {
           case "grp1StartPointerTxt" :
               itemId = "grp1StartPointerValue";
               break;

           case "grp1EndPointerTxt" :
               itemId = "grp1EndPointerValue";
               break;

           case "grp2StartPointerTxt" :
               itemId = "grp2StartPointerValue";
               break;

           case "grp2EndPointerTxt" :
               itemId = "grp2EndPointerValue";
               break;

           case "grp3StartPointerTxt" :
               itemId = "grp3StartPointerValue";
               break;

           case "grp3EndPointerTxt" :
               itemId = "grp3EndPointerValue";
               break;

           default:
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
        // Six leading zeros plus two padded digits give eight characters. Example: 5 becomes
        // 00000005 and 31 becomes 0000001F. A value with three or more hex digits gets no padding
        // and makes the string longer.
        StringBuilder sb = new StringBuilder("000000");
        for (int i = 0; i < (EFFECTIVE_LENGTH - v.length()); i++) {
            sb.append("0");
        }
        sb.append(v);
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }


}
