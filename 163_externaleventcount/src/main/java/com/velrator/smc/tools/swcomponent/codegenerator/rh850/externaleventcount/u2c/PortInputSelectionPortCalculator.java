/*
 * Derives a register number string from the Level1 channel and the current selection of the
 * "taudinputsel" option. Only the TSG30ch1 and TAUD0ch1 selections produce a number. A missing
 * option or any other selection returns the empty string set at the start.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		Allocatable alloc = getTag().getPeers().getAllocatalbe();
		String channelm = alloc.getChannel(ChannelLevel.Level1);
		// The channel is parsed before the option is checked, so a non-numeric channel throws even
		// when the result would be empty.
		int intchannelm = Integer.parseInt(channelm);

		IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
		IOption opTaudinputsel = optionSource.getOption("taudinputsel");
		String drawRegisterNo = "";
		if (opTaudinputsel != null) {
			switch (opTaudinputsel.getSelection().getId()) {
			case "TSG30ch1":
				// Channels from 6 up are shifted down by 6 before adding 1. So channel 8 gives
				// "3", and channel 2 also gives "3".
				if (intchannelm < 6)
					drawRegisterNo = String.valueOf(intchannelm + 1);
				else
					drawRegisterNo = String.valueOf(intchannelm - 6 + 1);
				break;
			case "TAUD0ch1":
				// Channels from 8 up are first rebased to 0 and then doubled plus one. So channel
				// 3 gives "7", and channel 11 also gives "7".
				if (intchannelm < 8)
					drawRegisterNo = String.valueOf(intchannelm*2+1);
				else
					drawRegisterNo = String.valueOf((intchannelm-8)*2+1);
				break;
				
			default:
				break;
			}
		}
		return drawRegisterNo;
	}

}
