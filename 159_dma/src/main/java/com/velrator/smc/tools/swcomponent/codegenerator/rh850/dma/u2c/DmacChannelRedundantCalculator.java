/*
 * Produces the redundant-mode macro name for a DMA channel from the allocatable's
 * "redundantEnable" option. Channels up to CHANNEL_REDUNDANT get a name ending in _ENABLE when the
 * option is "checked" and _DISABLE when it is "unchecked". A missing option, a higher channel or
 * any other selection leaves the result null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * @see U2CDMACConstants#CHANNEL_REDUNDANT
 */
public class DmacChannelRedundantCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String value = null;
        IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        String selectOptId = "redundantEnable";
        IOption option = optionSource.getOption(selectOptId);
        if (null != option) {
            String slectId = option.getSelection().getId();
            String cahnnel = this.getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1);
            // The channel string has two uses: it is parsed here for the range check and inserted
            // unchanged into the macro name.
            int channelNum = Integer.valueOf(cahnnel);
            // CHANNEL_REDUNDANT is 7, so channel "7" with "checked" yields
            // "_DMAC_REDUNDANT_CHANNEL7_ENABLE", while channel "8" yields null whatever the
            // selection.
            if (channelNum <= U2CDMACConstants.CHANNEL_REDUNDANT) {
                if (slectId.equals("checked")) {
                    value = "_DMAC_REDUNDANT_CHANNEL" + cahnnel + "_ENABLE";
                }
                else if (slectId.equals("unchecked")) {
                    value = "_DMAC_REDUNDANT_CHANNEL" + cahnnel + "_DISABLE";
                }
            }
        }
        return value;
    }

}
