/*
 * Derives a tag value from the Level0 channel based on the id selected in the "Taudselection"
 * option. Two ids return the channel unchanged, and the other two swap it within fixed pairs. A
 * missing option or an unknown id gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

    
    @Override
    public String getValue() {
        Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionsource = allocatalbe.getAdapter(IAllocatableOptionSource.class);
        IOption option = optionsource.getOption("Taudselection");
        String value = "";
        // The channel stays a string and is parsed only inside the swapping cases, so the
        // pass-through cases accept any channel text without throwing.
        String channeln = allocatalbe.getChannel(ChannelLevel.Level0);
        if (null != option) {
            switch (option.getSelection().getId()) {
                case "taudself":
                    value = channeln;
                  break;
                case "taudone":
                    value = channeln;
                  break;
                case "taudtwo":
                    // Only the exact strings "0" and "2" step up by one; everything else steps
                    // down. This swaps 0 with 1 and 2 with 3, while 5 would give 4.
                    if ("0".equals(channeln) || "2".equals(channeln)) {
                        value = String.valueOf(Integer.parseInt(channeln) + 1);
                    } else {
                        value = String.valueOf(Integer.parseInt(channeln) - 1);
                    }
                  break;
                case "taudthree":
                    // Applies the same swap as "taudtwo". A non-numeric channel makes
                    // Integer.parseInt throw here.
                    if ("0".equals(channeln) || "2".equals(channeln)) {
                        value = String.valueOf(Integer.parseInt(channeln) + 1);
                    } else {
                        value = String.valueOf(Integer.parseInt(channeln) - 1);
                    }
                  break;
                default :
                      break;
            }
        }
        return value;
    }
}
