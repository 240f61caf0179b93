/*
 * Returns a pin tag value derived from the allocatable's Level1 channel, chosen by the id of its
 * "taudinputsel" option selection: the channel itself for both I0 selections, or the other channel
 * of its even/odd pair for both I1 selections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TaudInputselectionPinTagMCalculator
 */
public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// tag content obj
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// Parsing happens before the option check, so a non-numeric channel throws
		// NumberFormatException even when the option is absent or no case matches.
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("taudinputsel");
		String value = "";
		// A missing option or an unmatched selection id leaves the empty string.
		if(option != null){
			switch(option.getSelection().getId()) {
			case "TAUD0I0sel":
				value = channelm;
				break;

			case "TAUD1I0sel":
				value = channelm;
				break;

			case "TAUD0I1sel":
				// neighbouring channel of the even/odd pair
				if (intchannelm%2 == 0) {
					value = String.valueOf(intchannelm + 1);
				}else {
					value = String.valueOf(intchannelm - 1);
				}
				break;

			case "TAUD1I1sel":
				if (intchannelm%2 == 0) {
					value = String.valueOf(intchannelm + 1);
				}else {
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
