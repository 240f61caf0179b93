/*
 * Picks a register number from the Level1 channel m according to the "taudinputsel" selection. The
 * I0 selections return m unchanged. The I1 selections return the other member of m's even/odd
 * pair. A missing option or any other selection yields the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable alloc = getTag().getPeers().getAllocatalbe();
		String channelm = alloc.getChannel(ChannelLevel.Level1);
		// Parsing happens before the option lookup, so a non-numeric channel throws no matter
		// which selection is active.
		int intchannelm = Integer.parseInt(channelm);

		IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
		IOption opTaudinputsel = optionSource.getOption("taudinputsel");
		String drawRegisterNo = "";
		if (opTaudinputsel != null) {
			switch (opTaudinputsel.getSelection().getId()) {
			case "TAUD0I0sel":
				// The raw channel string is returned as is, without going through the parsed
				// value.
				drawRegisterNo = channelm;
				break;
			case "TAUD0I1sel":
				// Channels pair as 2k and 2k+1, so channel 4 gives "5" and channel 5 gives "4".
				if (intchannelm % 2 == 0)
					drawRegisterNo = String.valueOf(intchannelm + 1); // m+1
				else
					drawRegisterNo = String.valueOf(intchannelm - 1); // m-1
				break;
			case "TAUD1I0sel":
				drawRegisterNo = channelm;
				break;
			case "TAUD1I1sel":
				if (intchannelm % 2 == 0)
					drawRegisterNo = String.valueOf(intchannelm + 1); // m+1
				else
					drawRegisterNo = String.valueOf(intchannelm - 1); // m-1
				break;
				
			default:
				break;
			}
		}
		return drawRegisterNo;
	}

}
