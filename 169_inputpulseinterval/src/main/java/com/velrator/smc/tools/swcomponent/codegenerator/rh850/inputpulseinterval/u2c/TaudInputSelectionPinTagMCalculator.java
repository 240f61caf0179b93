/*
 * Picks the tag's Level1 channel value according to the "Taudselection" option id. Some ids pass
 * the channel through unchanged, while others swap it with its even/odd partner. No option or an
 * unlisted id gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class TaudInputSelectionPinTagMCalculator.
 */
public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// The channel is parsed before the option check, so a non-numeric channel throws
		// NumberFormatException even for the pass-through ids.
		int intchannelm = Integer.parseInt(channelm);

		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);

		IOption option = source.getOption("Taudselection");
		String value = "";
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "taudtwo":
			case "taudself":
				// The raw Level1 string is returned without the integer round trip, so any leading
				// zeros stay as they are.
				value = channelm;
				break;
			case "taudone":
			case "taudthree":
				// Channels are paired: 4 becomes "5" and 5 becomes "4".
				if(intchannelm % 2 == 0) {
					value = String.valueOf(intchannelm+1);
				} else {
					value = String.valueOf(intchannelm-1);
				} 
				break;
			
			}
		}

		return value;
	}

}
