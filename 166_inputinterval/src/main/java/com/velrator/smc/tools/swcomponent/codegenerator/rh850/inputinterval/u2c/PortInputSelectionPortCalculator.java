/*
 * Computes a port number string from the allocatable's Level1 channel, using a formula picked by
 * the id of its "taudinputsel" option selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * PortInputselectionPortCalculator
 */
public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// tag content obj
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// The channel is parsed before the option is read, so a non-numeric channel throws
		// NumberFormatException even when no option exists.
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("taudinputsel");
		String value = "";
		// Without the option, or for any other selection id, the empty string is returned.
		if(option != null){
			switch(option.getSelection().getId()) {
			case "TSG30ch1":				
				if (intchannelm < 6) {
					// Example: channel 2 gives 3, and channel 7 gives 2.
					value = String.valueOf(intchannelm + 1);
					
				} else {
					value = String.valueOf(intchannelm - 6 + 1);
				}
				break;
			case "TAUD0ch1":
				// TAUD: port between 1 and 15
				if (intchannelm < 8) {
					// Results are odd: channel 3 gives 7, and channel 9 gives 3.
					value = String.valueOf(2 * intchannelm + 1);
				} else {
					value = String.valueOf(2 *intchannelm - 16 + 1);
				}
				break;
				
			default:
				break;

			}
		}

		return value;
	}
}
