/*
 * Builds a tag value from the integer held by the dynamic "BaudrateValue" item of the "Bitrate"
 * option, shifted left by nine bits and written as uppercase hex padded to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24CSIBaudrateTagValue extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optBaudrateValue = source.getOption("Bitrate");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");
        // For example, a value of 3 becomes 3 << 9 = 1536, which formats as "0600".
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
    }

}
