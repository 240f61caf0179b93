/*
 * Returns the value of the "maximunFrequencyText" item of the "maximunFrequencyValue" option as
 * hex text for the TKBMFR tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBMFRTagValueCalculator extends AbstractTagValueCalculator {
    private IItem textItem;
    
    @Override
    public String getValue() {

        IAllocatableOptionSource source =
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        // The option and item names must match the option tree's spelling exactly, or the lookup
        // fails.
        textItem = source.getOption("maximunFrequencyValue").getItem("maximunFrequencyText");
        IDynamicItem testValue=(IDynamicItem)textItem;
        // Zero-padded four-digit uppercase hex with ASCII digits, so 500 becomes "01F4".
        return String.format(Locale.ENGLISH, "%04X", testValue.getValue());
    }
}
