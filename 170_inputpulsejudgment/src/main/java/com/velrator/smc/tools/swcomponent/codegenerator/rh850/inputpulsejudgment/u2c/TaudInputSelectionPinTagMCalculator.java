/*
 * Derives a tag value from the Level1 channel based on the id selected in the "Taudselection"
 * option. Two ids pass the channel through unchanged, and the other two swap it with its even/odd
 * partner. A missing option or any other id yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

    
    @Override
    public String getValue() {
        Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
        String channelm = allocatalbe.getChannel(ChannelLevel.Level1);
        // Parsing happens up front, so a non-numeric channel throws NumberFormatException before
        // the option is read, even for the pass-through ids.
        int intchannelm = Integer.parseInt(channelm);
        IAllocatableOptionSource optionsource = allocatalbe.getAdapter(IAllocatableOptionSource.class);
        IOption option = optionsource.getOption("Taudselection");
        String value = "";
        if (null != option) {
            switch (option.getSelection().getId()) {
                case "taudself":
                    // Returns the original channel string rather than the parsed int, so its text
                    // is passed on exactly as stored.
                    value = channelm;
                  break;
                case "taudone":
                    // Pairs each even channel with the next odd one and back, so 4 becomes 5 and 5
                    // becomes 4.
                    if (intchannelm % 2 == 0) {
                        value = String.valueOf(intchannelm + 1);
                    } else {
                        value = String.valueOf(intchannelm - 1);
                    }
                    break;
                case "taudtwo":
                    value = channelm;
                  break;
                case "taudthree":
                    // Uses the same pairing as the "taudone" case, so 0 becomes 1 and 1 becomes 0.
                    if (intchannelm % 2 == 0) {
                        value = String.valueOf(intchannelm + 1);
                    } else {
                        value = String.valueOf(intchannelm - 1);
                    }
                  break;
                default :
                      break;
            }
        }
        return value;
    }
}
