/*
 * Computes one of two pin tag values, inputselectpincm from the Level1 channel or inputselectpincn
 * from the Level0 channel, according to the Taudselection option. Each selection either keeps the
 * number or swaps it with its even/odd partner. Any other tag id, or a missing option, gives an
 * empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {

		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();

		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		String channelm = allocatable.getChannel(ChannelLevel.Level1);

		// Both levels are parsed before the option check, so a non-numeric level throws
		// NumberFormatException even when the option is missing.
		int intchanneln = Integer.parseInt(channeln);
		int intchannelm = Integer.parseInt(channelm);

		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");

		String value = "";

		if (option == null)
			return value;

		if ("inputselectpincm".equals(this.getTag().getId())) {
			// For the Level1 number, taudone and taudthree swap to the partner while taudtwo and
			// taudself keep it.
			switch (option.getSelection().getId()) {
			case "taudone":
				// Partner by parity: an even number adds one and an odd one subtracts one, e.g. 4
				// gives "5" and 5 gives "4".
				if (intchannelm % 2 == 0) {
					value = String.valueOf(intchannelm + 1);
				} else {
					value = String.valueOf(intchannelm - 1);
				}
				break;
			case "taudtwo":
				value = channelm;
				break;
			case "taudthree":
				if (intchannelm % 2 == 0) {
					value = String.valueOf(intchannelm + 1);
				} else {
					value = String.valueOf(intchannelm - 1);
				}
				break;
			case "taudself":
				value = channelm;
				break;
			default:
				break;
			}

		}

		if ("inputselectpincn".equals(this.getTag().getId())) {
			// For the Level0 number the roles are reversed: taudtwo and taudthree swap while
			// taudone and taudself keep it, e.g. taudtwo with unit 2 gives "3".
			switch (option.getSelection().getId()) {
			case "taudone":
				value = channeln;
				break;
			case "taudtwo":
				if (intchanneln % 2 == 0) {
					value = String.valueOf(intchanneln + 1);
				} else {
					value = String.valueOf(intchanneln - 1);
				}
				break;
			case "taudthree":
				if (intchanneln % 2 == 0) {
					value = String.valueOf(intchanneln + 1);
				} else {
					value = String.valueOf(intchanneln - 1);
				}
				break;
			case "taudself":
				value = channeln;
				break;
			default:
				break;
			}
		}
		return value;
	}

}
