/*
 * Produces the trigger 3 tag value by reading item "operrort3value" of option "operrortr3" from
 * the peer allocatable's options. The decimal text is converted to upper-case hex padded to eight
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ERRORTrigger3ValuetagCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption operrortrValue = source.getOption("operrortr3");
        IDynamicItem itemdelaytmValue = (IDynamicItem) operrortrValue.getItem("operrort3value");
        // For example, "0" gives "00000000" and "65535" gives "0000FFFF".
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemdelaytmValue.getValue()));
    }
}
