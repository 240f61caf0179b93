/*
 * Derives the channel number shown as the pin partner for the "taudinputsel" selection. The I0
 * selections keep the allocatable's own channel. The I1 selections use the other channel of its
 * even/odd pair. Without the option, or for an unlisted selection, the result is the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// The Level1 channel must be a decimal integer. It is parsed before the option is checked,
		// so a non-numeric channel throws NumberFormatException even when no option exists.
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
			case "TAUD0I1sel":
				// Pairing by parity: channel 4 gives "5", channel 5 gives "4", channel 0 gives
				// "1".
				if (intchannelm % 2 == 0) {
					value = String.valueOf(intchannelm + 1);
				} else {
					value = String.valueOf(intchannelm - 1);
				}
				break;
			case "TAUD1I0sel":
				value = channelm;
				break;
			case "TAUD1I1sel":
				if (intchannelm % 2 == 0) {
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
