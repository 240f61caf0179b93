/*
 * Derives a port number tag from the Level1 channel and the allocatable's "Taudselection" option,
 * applying one arithmetic rule per recognized selection id. The option is reached by adapting the
 * allocatable to IAllocatableOptionSource. An absent option or an unmatched id yields an empty
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class PortInputSelectionPortCalculator.
 */
public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {
	

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// Parsing happens before the option is checked, so a non-numeric channel throws
		// NumberFormatException even when no rule would apply.
		int intchannelm = Integer.parseInt(channelm);

		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);

		IOption option = source.getOption("Taudselection");
		String value = "";
		if (option != null) {
			switch (option.getSelection().getId()) {

			case "TAUD0ch1":

				// Channel 3 gives 3*2+1 = "7", and channel 10 gives (10-8)*2+1 = "5".
				if (intchannelm < 8) {
					value = String.valueOf(intchannelm * 2 + 1);
				} else {
					value = String.valueOf((intchannelm - 8) * 2 + 1);
				}
				break;
			case "TSG30ch1":
				// Channel 2 gives "3", and channel 7 gives 7-6+1 = "2".
				if (intchannelm < 6) {
					value = String.valueOf(intchannelm + 1);
				} else {
					value = String.valueOf((intchannelm - 6 + 1));
				}
				break;
			}
		}

		return value;
	}
}
