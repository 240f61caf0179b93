/*
 * Produces the trigger 0 tag value by reading item "operrort0value" of option "operrortr0" from
 * the peer allocatable's options. The decimal text is converted to upper-case hex padded to eight
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ERRORTrigger0ValuetagCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        
        IOption operrortrValue = source.getOption("operrortr0");
        IDynamicItem itemdelaytmValue = (IDynamicItem) operrortrValue.getItem("operrort0value");
        // For example, "4096" gives "00001000"; values above 0xFFFFFFFF print more than eight
        // digits.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemdelaytmValue.getValue()));

    }
}
