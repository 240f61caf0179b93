/*
 * Produces the trigger 2 tag value by reading item "operrort2value" of option "operrortr2" from
 * the peer allocatable's options. The decimal text is converted to upper-case hex padded to eight
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ERRORTrigger2ValuetagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption opdelaytmValue = source.getOption("operrortr2");

        IDynamicItem itemdelaytmValue = (IDynamicItem) opdelaytmValue.getItem("operrort2value");
        // For example, "10" gives "0000000A"; a non-numeric item value makes Long.valueOf throw
        // NumberFormatException.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemdelaytmValue.getValue()));

    }

}
