/*
 * Reads the "TKBCR2Text" item of the "TKBCR2" option from the tag's allocatable and returns its
 * value as hex text for the TKBCR2 tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBCR2TagValueCalculator extends AbstractTagValueCalculator {
    private IItem textItem;
    
    @Override
    public String getValue() {

        IAllocatableOptionSource source =
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        textItem = source.getOption("TKBCR2").getItem("TKBCR2Text");
        IDynamicItem testValue=(IDynamicItem)textItem;
        // Zero-padded four-digit uppercase hex with ASCII digits, so 255 becomes "00FF". The cast
        // fails if the item is not an IDynamicItem.
        return String.format(Locale.ENGLISH, "%04X", testValue.getValue());
    }
}
