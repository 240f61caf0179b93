/*
 * Chooses the pin channel tag from the Level1 channel and the inputSource selection. I0sel
 * selections pass the channel through unchanged, while I1sel selections use its even/odd partner.
 * A missing option or an unlisted selection returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator  extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("inputSource");
		String value = "";
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "TAUD0I0sel":
			case "TAUD1I0sel":
				value = channelm;
				break;
			case "TAUD0I1sel":
			case "TAUD1I1sel":
				// Swaps within each pair: channel 6 gives "7" and channel 7 gives "6", so channel
				// 0 gives "1".
				if (intchannelm % 2 == 0) {
					value = String.valueOf(intchannelm + 1);
				} else {
					value = String.valueOf(intchannelm - 1);
				}
				break;
			default:
			}
		}
		return value;
	}

}
