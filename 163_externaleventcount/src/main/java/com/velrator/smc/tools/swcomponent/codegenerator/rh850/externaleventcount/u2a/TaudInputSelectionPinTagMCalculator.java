/*
 * Turns the taudinputsel choice into the channel-number string used for tag m. The I0 selections
 * keep the allocatable's own channel. The I1 selections use its even/odd partner: the channel plus
 * one when it is even, and minus one when it is odd. If the option is missing or the id is
 * unknown, the result is an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TAUD input selection tag ip m value
 * 
 */
public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	/**
	 * get tag value by option value
	 * 
	 * @see AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channelNo1 = allocatable.getChannel(ChannelLevel.Level1);
		// The channel is parsed before the option is checked, so a non-numeric channel throws
		// NumberFormatException even when no option is set.
		int channelNOint = Integer.parseInt(channelNo1);
		IAllocatableOptionSource option = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption optionTaudInputselect = option.getOption("taudinputsel");
		String value = "";
		if (optionTaudInputselect != null) {
			String selectID = optionTaudInputselect.getSelection().getId();
			switch (selectID) {
			case "TAUD0I0sel":
			case "TAUD1I0sel":
				value = channelNo1;
				break;
			case "TAUD0I1sel":
			case "TAUD1I1sel":
				// Example: channel 6 gives "7", and channel 7 gives "6".
				if ((channelNOint % 2) == 0) {
					value = String.valueOf(channelNOint + 1);
				} else {
					value = String.valueOf(channelNOint - 1);
				}
				break;
			}
		}

		return value;
	}

}
