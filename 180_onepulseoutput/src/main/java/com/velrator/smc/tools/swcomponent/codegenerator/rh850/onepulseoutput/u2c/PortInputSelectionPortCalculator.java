/*
 * Computes a tag value from the Level1 channel and the selected item of the allocatable's
 * "taudinputsel" option. The form of the number depends on the selection, and a missing option or
 * any other selection gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// The channel is parsed before the option is checked, so a non-numeric channel throws
		// NumberFormatException even when no value would be produced.
		int Channelm = Integer.parseInt(channelm);
		IOption option = null;
		IAllocatableOptionSource alloStu = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		option = alloStu.getOption("taudinputsel");
		String value = "";
		if (option != null) {
			String selectionId = option.getSelection().getId();
			switch (selectionId) {
			case "TAUD0ch1":
				// Channels below 8 map to 2m+1 and others to 2m-15: channel 3 gives "7", channel
				// 10 gives "5".
				if (Channelm < 8) {
					value = String.valueOf(Channelm * 2 + 1);
				} else {
					value = String.valueOf(Channelm * 2 - 16 + 1);
				}
				break;
			case "TSG30ch1":
				// Channels below 6 map to m+1 and others to m-5: channel 2 gives "3", channel 7
				// gives "2".
				if (Channelm < 6) {
					value = String.valueOf(Channelm + 1);
				} else {
					value = String.valueOf(Channelm - 6 + 1);
				}
				break;
			default:
				break;
			}
		}
		return value;
	}
}
