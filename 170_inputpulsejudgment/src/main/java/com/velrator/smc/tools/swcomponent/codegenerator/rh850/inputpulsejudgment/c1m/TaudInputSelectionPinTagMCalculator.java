/*
 * Derives a channel number for the tag from the Taudselection option and the allocatable's own
 * channel (Level1). taudone and taudthree give the other channel of the even/odd pair, taudtwo and
 * taudself give the channel itself, and any other selection gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m;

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
		// Parsing happens before the option null check, so a non-numeric channel throws
		// NumberFormatException even when the option is absent.
		int intchannelm = Integer.parseInt(channelm);
 		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "taudone":
				// Channel 6 yields "7", and channel 9 yields "8".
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
			}
		}
		return value;
	}
}
