/*
 * Derives a tag value from the Level1 channel and the selected item of the "taudinputsel" option.
 * Both I0 selections pass the channel text through unchanged, while both I1 selections give the
 * other channel of its even/odd pair. A missing option or any other selection leaves the value
 * empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c;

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
		// Parsed for every selection, including the I0 cases that use only the text, so a
		// non-numeric channel throws here first.
		int Channelm = Integer.parseInt(channelm);
		IOption option = null;
		IAllocatableOptionSource alloStu = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		option = alloStu.getOption("taudinputsel");
		String value = "";
		if (option != null) {
			String selectionId = option.getSelection().getId();
			switch (selectionId) {
			case "TAUD0I0sel":
				value = channelm;
				break;
			case "TAUD1I0sel":
				value = channelm;
				break;
			case "TAUD0I1sel":
				// Even channels pair upward and odd ones downward: channel 4 gives "5", channel 5
				// gives "4".
				if ((Channelm % 2) == 0) {
					value = String.valueOf(Channelm + 1);
				} else {
					value = String.valueOf(Channelm - 1);
				}
				break;
			case "TAUD1I1sel":
				if ((Channelm % 2) == 0) {
					value = String.valueOf(Channelm + 1);
				} else {
					value = String.valueOf(Channelm - 1);
				}
				break;
			default:
				break;
			}
		}
		return value;
	}

}
