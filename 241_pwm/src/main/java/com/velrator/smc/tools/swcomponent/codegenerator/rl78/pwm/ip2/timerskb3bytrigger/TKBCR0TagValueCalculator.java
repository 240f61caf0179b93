/*
 * Produces the tag text for TKBCR0 by reading the value of the "TKBCR0Text" item of the "TKBCR0"
 * option on the same allocatable and rendering it in hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBCR0TagValueCalculator extends AbstractTagValueCalculator {
    private IItem textItem;
    
    public String getValue() {

        IAllocatableOptionSource source =
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        textItem = source.getOption("TKBCR0").getItem("TKBCR0Text");

        IDynamicItem testValue=(IDynamicItem)textItem;
        // Formats as zero-padded, four-digit uppercase hex, so 1000 becomes "03E8". Values above
        // 0xFFFF print more digits, and Locale.ENGLISH keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%04X", testValue.getValue());
    }
}
