/*
 * Picks the pin channel for the "taudinputsel" selection from the Level1 channel. The I0
 * selections use the channel itself, and the I1 selections use its even/odd partner. Any other
 * selection, or a missing option, yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// The channel is parsed before the selection is checked, so a non-numeric channel throws
		// here even for the I0 cases, which only return the raw string.
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "TAUD0I0sel":
				value = channelm;
				break;
			case "TAUD1I0sel":
				value = channelm;
				break;
			case "TAUD0I1sel":
				// Swaps each channel with its pair partner: even channel 4 gives "5", odd channel
				// 7 gives "6".
				if ((intchannelm % 2) == 0) {
					value = String.valueOf(intchannelm + 1);
				} else {
					value = String.valueOf(intchannelm - 1);
				}

				break;
			case "TAUD1I1sel":
				if ((intchannelm % 2) == 0) {
					value = String.valueOf(intchannelm + 1);
				} else {
					value = String.valueOf(intchannelm - 1);
				}
				break;
			default:
				break;
			}
		}
		return value;
	}
}
