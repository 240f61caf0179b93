/*
 * Picks the tag's Level0 channel value according to the "Taudselection" option id, either passing
 * it through unchanged or swapping it within a pair. No option or an unlisted id gives an empty
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class TaudInputSelectionPinTagNCalculator.
 */
public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);

		IOption option = source.getOption("Taudselection");
		String value = "";
		// Unlike TaudInputSelectionPinTagMCalculator, this class parses the channel only in the
		// swapping branch, so the pass-through ids return the string unparsed.
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "taudtwo":
			case "taudthree":
				// Only the strings "0" and "2" move up; every other value moves down. So "0" gives
				// "1", "1" gives "0", "3" gives "2", and "4" gives "3".
				if ("0".equals(channeln) || "2".equals(channeln)) {
					value = String.valueOf(Integer.parseInt(channeln) + 1);
				} else {
					value = String.valueOf(Integer.parseInt(channeln) - 1);
				}
				break;
			case "taudone":
			case "taudself":
				value = channeln;
				break;
			}
		}

		return value;
	}

}
