/*
 * Maps the taudinputsel selection and the allocatable's Level1 channel to a channel number string.
 * I0 selections return the channel unchanged. I1 selections return its partner within an even/odd
 * pair. A missing option or an unlisted selection gives the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculator class of taudinputsel tag value.
 */
public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		//得到channel1上的值即m
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// Parsed before the option is checked, so a non-numeric channel throws even when the
		// option is missing.
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		if (option != null) {
			String id = option.getSelection().getId();
			switch (id) {
			case "TAUD0I0sel":
				value = channelm;
				break;
			case "TAUD0I1sel":
				// The partner of an even channel is the next one and the partner of an odd channel
				// the previous one, so 4 gives "5" and 5 gives "4".
				if (intchannelm % 2 == 0) {
					value = String.valueOf(intchannelm + 1);
				} else {
					value = String.valueOf(intchannelm - 1);
				}
				break;
			case "TAUD1I0sel":
				value = channelm;
				break;
			case "TAUD1I1sel":
				if (intchannelm % 2 == 0) {
					value = String.valueOf(intchannelm + 1);
				} else {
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
