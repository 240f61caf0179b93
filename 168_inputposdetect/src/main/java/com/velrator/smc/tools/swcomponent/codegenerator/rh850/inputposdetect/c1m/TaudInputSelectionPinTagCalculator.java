/*
 * Computes one of two tags from the Taudselection option. inputselectpincm yields a channel number
 * (Level1) and inputselectpincn yields a unit number (Level0). Depending on the selection, each is
 * either kept or swapped with its even/odd partner. Any other tag id, an unknown selection or a
 * missing option gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagCalculator extends
		AbstractTagValueCalculator {

	public TaudInputSelectionPinTagCalculator() {

	}

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// Both channels are parsed before the option check, so a non-numeric channel throws
		// NumberFormatException even when the option is absent.
		int intchanneln = Integer.parseInt(channeln);
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";
		if (option == null) {
			return value;
		}

		if ("inputselectpincm".equals(this.getTag().getId())) {
			switch (option.getSelection().getId()) {
			case "taudself":
			case "taudtwo":
				value = channelm;
				break;
			case "taudone":
			case "taudthree":
				// use the paired channel (even <-> odd)
				if (intchannelm % 2 == 0) {
					value = String.valueOf(intchannelm + 1);
				} else
					value = String.valueOf(intchannelm - 1);
				break;

			default:
				break;
			}
		}
		if ("inputselectpincn".equals(this.getTag().getId())) {
			switch (option.getSelection().getId()) {
			case "taudself":
			case "taudone":
				value = channeln;
				break;
			case "taudtwo":
			case "taudthree":
				// use the paired unit (even <-> odd)
				if (intchanneln % 2 == 0) {
					value = String.valueOf(intchanneln + 1);
				} else
					value = String.valueOf(intchanneln - 1);
				break;

			default:
				break;
			}
		}
		return value;
	}

}
