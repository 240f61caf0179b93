/*
 * Returns the chain-transfer macro for this setting. The channel number at level 4 picks the
 * parent's "chaHn" option; for example, channel 3 reads chaHn3. Only an existing, enabled option
 * with "Enable" active yields the enable macro, and anything else yields the disable macro. A
 * non-numeric channel makes Integer.parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChainHValueCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        int channel=0;
        IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        channel =Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level4));
        if (sourceparent.getOption("chaHn" +channel)!=null && sourceparent.getOption("chaHn" +channel).getEnabled()
                && (sourceparent.getOption("chaHn" +channel).isActive("Enable"))) {
            return "_10_DTC_CHAIN_TRANSFER_ENABLE";
        }
        return "_00_DTC_CHAIN_TRANSFER_DISABLE";
    }

}
