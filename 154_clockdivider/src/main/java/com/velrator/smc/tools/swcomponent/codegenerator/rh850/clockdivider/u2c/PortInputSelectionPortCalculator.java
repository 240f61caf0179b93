/*
 * Derives a port number from the Level1 channel, using the selection of the "taudinputsel" option
 * to pick the formula. It returns an empty string when that option is absent or another item is
 * selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "TSG30ch1":
				// Channels from 6 up wrap around to the start, so channel 3 gives "4" and channel
				// 7 gives (7 - 6) + 1 = "2".
				if(intchannelm < 6){
					value = String.valueOf(intchannelm + 1);
				}else{
					value = String.valueOf((intchannelm - 6) + 1);
				}
				break;
			case "TAUD0ch1":
				if(intchannelm < 8){
					// Channel 3 gives 3 * 2 + 1 = "7"; channels from 8 up subtract 16 first, so
					// channel 9 gives 18 - 16 + 1 = "3".
					value = String.valueOf((intchannelm * 2) + 1);
				}else{
					value = String.valueOf((intchannelm * 2 - 16) + 1);
				}
				break;
			default:
				break;
			}
		}
		return value;
	}
}
