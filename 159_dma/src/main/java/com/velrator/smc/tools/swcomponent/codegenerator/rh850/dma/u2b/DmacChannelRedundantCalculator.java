/*
 * Builds a redundancy enable or disable macro name for one DMA channel from the allocatable's
 * redundantEnable option and its Level1 channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DmacChannelRedundantCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String value = null;

        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        String selectOptId = "redundantEnable";
        IOption option = optionSource.getOption(selectOptId);
        // Without the redundantEnable option the tag value stays null.
        if (null != option) {
            String slectId = option.getSelection().getId();
            String cahnnel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1);
            int channelNum = Integer.valueOf(cahnnel);
            // Only channels 0 to 7 get a macro; higher channels, and selections other than checked
            // or unchecked, leave the value null.
            if (channelNum <=7) {
                if (slectId.equals("checked")) {
                    // The channel text is inserted as it was read, so channel "3" with checked
                    // yields _DMAC_REDUNDANT_CHANNEL3_ENABLE.
                    value = "_DMAC_REDUNDANT_CHANNEL" + cahnnel + "_ENABLE";
                } else if (slectId.equals("unchecked")) {
                    value = "_DMAC_REDUNDANT_CHANNEL" + cahnnel + "_DISABLE";
                }
            }

        }
        return (value);
    }
}
