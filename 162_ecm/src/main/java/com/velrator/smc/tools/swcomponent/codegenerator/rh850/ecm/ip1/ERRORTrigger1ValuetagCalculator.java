/*
 * Produces the trigger 1 tag value by reading item "operrort1value" of option "operrortr1" from
 * the peer allocatable's options. The decimal text is converted to upper-case hex padded to eight
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ERRORTrigger1ValuetagCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption operrortrValue = source.getOption("operrortr1");
        IDynamicItem itemdelaytmValue = (IDynamicItem) operrortrValue.getItem("operrort1value");
        // For example, "16" gives "00000010"; Locale.ENGLISH keeps the hex digits in ASCII.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemdelaytmValue.getValue()));
    }
}
