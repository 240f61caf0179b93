/*
 * Produces the error output tag value by reading item "operrorovalue" of option "operroro" from
 * the peer allocatable's option source. The item text is parsed as a decimal long and printed as
 * upper-case hex padded to eight digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ERROROUTValuetagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue()
    {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption operroroValue = source.getOption("operroro");

        IDynamicItem itemdelaytmValue = (IDynamicItem) operroroValue.getItem("operrorovalue");
        // For example, "255" gives "000000FF" and "-1" gives "FFFFFFFFFFFFFFFF"; text that is not
        // decimal makes Long.valueOf throw.
        return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemdelaytmValue.getValue()));
       
    }
}
