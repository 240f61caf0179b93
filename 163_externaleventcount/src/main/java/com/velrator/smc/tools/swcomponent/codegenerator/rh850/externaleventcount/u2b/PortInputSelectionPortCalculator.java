/*
 * Derives the port number tag from the Level1 channel and the inputSource selection. Each
 * selectable source wraps channels into a smaller range using an odd-step or a plain offset
 * formula. A missing option or any other selection yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator  extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);

		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("inputSource");
		String value = "";
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "TAUD0ch1":
				// Ch0-Ch7
				if (intchannelm < 8) {
					// Gives odd numbers: channel 3 gives 7, and channel 10 in the else branch
					// gives 20 - 16 + 1 = 5.
					value = String.valueOf(intchannelm * 2 + 1);
				} else {
					// Ch8 and above
					value = String.valueOf(intchannelm * 2 - 16 + 1);
				}
				break;
			case "TSG30ch1":
				// Ch0-Ch5
				if (intchannelm < 6) {
					// Channel 4 gives 5.
					value = String.valueOf(intchannelm + 1);
				}// Ch6 and above
				else {
					// Restarts the count at channel 6, so channel 8 gives 3.
					value = String.valueOf(intchannelm - 6 + 1);
				}
				break;
			default:
			}
		}
		return value;
	}

}
