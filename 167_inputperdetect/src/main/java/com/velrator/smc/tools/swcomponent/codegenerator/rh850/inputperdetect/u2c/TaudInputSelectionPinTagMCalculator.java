/*
 * Computes the partner channel for the allocatable's Level1 channel, depending on the
 * "Taudselection" option's current selection. "taudself" and "taudtwo" return the channel string
 * as it is. "taudone" and "taudthree" switch to the other channel of its even/odd pair. Any other
 * selection, or an absent option, gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        String strChannelNo = allocatable.getChannel(ChannelLevel.Level1);
        // The channel is parsed up front, even for branches that return the raw string, so it must
        // be numeric whatever the selection is.
        int intChannelNO = Integer.parseInt(strChannelNo);

        IAllocatableOptionSource optionSource = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption opTAUDSEL = optionSource.getOption("Taudselection");
        String ch = "";
        if (opTAUDSEL != null) {

            switch (opTAUDSEL.getSelection().getId()) {
                case "taudself":
                    ch = strChannelNo;
                    break;
                case "taudone":
                    // Pairs channel 2k with 2k+1: channel 4 gives "5" and channel 5 gives "4".
                    // This is the same rule that the TAUD detection class uses for #m in pin
                    // function ids and item names.
                    if (intChannelNO % 2 == 0) {
                        ch = String.valueOf(intChannelNO + 1);
                    } else {
                        ch = String.valueOf(intChannelNO - 1);
                    }
                    break;
                case "taudtwo":
                    ch = strChannelNo;
                    break;
                case "taudthree":
                    if (intChannelNO % 2 == 0) {
                        ch = String.valueOf(intChannelNO + 1);
                    } else {
                        ch = String.valueOf(intChannelNO - 1);
                    }
                    break;
            }
        }
        return ch;
    }

}
