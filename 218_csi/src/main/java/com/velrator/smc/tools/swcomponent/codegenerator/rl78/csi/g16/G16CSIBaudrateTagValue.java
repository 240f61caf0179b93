/*
 * Turns the dynamic BaudrateValue item of the Bitrate option into a register tag by shifting it
 * left by 9 bits and printing at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16CSIBaudrateTagValue extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("Bitrate");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");
        // Value 3 gives 3 << 9 = 1536, so the tag is "0600"; the largest SDR, 127, gives 0xFE00,
        // which still fits in four digits.
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
    }
}
