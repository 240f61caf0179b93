/*
 * Reads the "TKBCR3Text" item of the "TKBCR3" option from the tag's allocatable and returns its
 * value as hex text for the TKBCR3 tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBCR3TagValueCalculator extends AbstractTagValueCalculator {
    private IItem textItem;
    
    @Override
    public String getValue() {

        IAllocatableOptionSource source =
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        textItem = source.getOption("TKBCR3").getItem("TKBCR3Text");
        IDynamicItem testValue=(IDynamicItem)textItem;
        // Zero-padded four-digit uppercase hex with ASCII digits, so 4096 becomes "1000". The cast
        // fails if the item is not an IDynamicItem.
        return String.format(Locale.ENGLISH, "%04X", testValue.getValue());
    }
}
