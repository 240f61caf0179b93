/*
 * Reads the Level1 channel and the allocatable's "Taudselection" option, then derives a tag number
 * from the channel based on the selected option id. Each known id has its own arithmetic. The
 * result is an empty string when the option is missing or its selection id matches neither case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
        String channelm = allocatalbe.getChannel(ChannelLevel.Level1);
        // The channel is parsed before the option is checked, so a non-numeric channel throws even
        // when the result would have been empty.
        int intchannelm = Integer.parseInt(channelm);
        IAllocatableOptionSource optionsource = allocatalbe.getAdapter(IAllocatableOptionSource.class);
        IOption option = optionsource.getOption("Taudselection");
        String value = "";
        if (null != option) {
            switch (option.getSelection().getId()) {
                case "TAUD0ch1":
                    // Channels below 8 map to 2m+1, so 3 gives 7. From 8 upward the mapping wraps
                    // back by 16, so 10 gives 5. Both halves therefore yield odd numbers starting
                    // at 1.
                    if (intchannelm < 8) {
                        value = String.valueOf(intchannelm * 2 + 1);
                    } else {
                        value = String.valueOf(intchannelm * 2 - 16 + 1);
                    }
                  break;
                case "TSG30ch1":
                    // Channels below 6 give m+1, so 2 gives 3. From 6 upward the count restarts at
                    // 1, so 6 gives 1 and 8 gives 3.
                    if (intchannelm < 6) {
                        value = String.valueOf(intchannelm + 1);
                    } else {
                        value = String.valueOf(intchannelm - 6 + 1);
                    }
                  break;
                default :
                      break;
            }
        }
        return value;
    }

}
