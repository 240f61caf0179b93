/*
 * Supplies the single MPX value setting tag. The option and item ids are fixed whatever the tag
 * id, and the value becomes an uppercase hex string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractTxtTagCalculator;

import java.util.Locale;

 /**
 * Calculate MPX tag value
 */

public class S1S4MPXTagValueCalculator extends AbstractTxtTagCalculator {

    /**
    * Override function getTagValue
    **/
    @Override
    protected String getTagValue(long v) {
        String value = Long.toHexString(v);
        StringBuilder sb = new StringBuilder();
        // The hex digits themselves are not padded, so 0x5 gives 00005000 but 0x12 gives
        // 000012000.
        sb.append("0000");
        sb.append(value);
        sb.append("000");
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
    * Override function getOptionId
    **/
    @Override
    protected String getOptionId(String tagId) {
        return "mpxValueSetting";
    }

    /**
    * Override function getItemId
    **/
    @Override
    protected String getItemId(String tagId) {
        return "mpxValueSettingValue";
    }

}
