/*
 * Produces a tag value from the "input" item of the "address" option, formatted as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22IICAAddresTagValue extends AbstractTagValueCalculator
{
    public String getValue()
    {
        IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
            .getAdapter(IAllocatableOptionSource.class);

        IItem item = optionSource.getOption("address").getItem("input");

        // %02X pads to two digits but never truncates, so 80 gives "50". Locale.ENGLISH keeps the
        // output independent of the default locale.
        return String.format(Locale.ENGLISH, "%02X", item.getValue());
    }

}
