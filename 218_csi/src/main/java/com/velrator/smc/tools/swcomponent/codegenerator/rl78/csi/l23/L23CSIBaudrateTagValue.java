/*
 * Produces the tag text for the entered bit-rate value by reading the BaudrateValue dynamic item
 * of the Bitrate option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class L23CSIBaudrateTagValue extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption(IP2Constants.OPT_BITRATE);
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem(IP2Constants.OPT_BITRATEINPUT);
        // The value moves up by nine bits and prints as at least four upper-case hex digits; for
        // example 3 becomes 1536, printed 0600, and 127 becomes 65024, printed FE00.
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
    }
}
