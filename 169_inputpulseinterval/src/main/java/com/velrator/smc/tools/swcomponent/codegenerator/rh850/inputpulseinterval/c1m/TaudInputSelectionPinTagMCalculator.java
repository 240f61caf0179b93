/*
 * Computes a tag value that is a channel number, derived from the allocatable's Level1 channel and
 * the id selected in its "Taudselection" option. Depending on the selection, the result is that
 * channel or its even/odd partner. It is an empty string when the option is absent or its
 * selection id is not one of the four handled ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	/**
	 * Get the input pin channel for the selected TAUD input.
	 * 
	 * @return the value.
	 */
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        String channelm = allocatable.getChannel(ChannelLevel.Level1);
        // Parsed before the option is checked, so a non-numeric Level1 channel throws
        // NumberFormatException even when no option exists.
        int intchannelm=Integer.parseInt(channelm);
        IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption inputselection = optionSource.getOption("Taudselection");
        String value="";
        if (inputselection != null) {
            switch (inputselection.getSelection().getId()) {
            case "taudone":
                // Pairs channels by stepping even up and odd down: channel 4 gives "5", channel 5
                // gives "4".
                if (intchannelm%2 ==0) {
                    value=String.valueOf(intchannelm+1);
                } else {
                    value=String.valueOf(intchannelm-1);
                }
                break;
            // "taudself" and "taudtwo" both return the Level1 channel text unchanged.
            case "taudself":
                value=channelm;
                break;
            case "taudtwo":
                value=channelm;
                break;
            case "taudthree":
                if (intchannelm%2 ==0) {
                    value=String.valueOf(intchannelm+1);
                } else {
                    value=String.valueOf(intchannelm-1);
                }
                break;
            // Any other id keeps the empty string.
            default:
                break;
            }
        }

        return value;
    }
}
