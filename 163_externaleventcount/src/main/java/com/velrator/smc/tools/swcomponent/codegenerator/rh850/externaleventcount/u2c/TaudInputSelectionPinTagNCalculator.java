/*
 * Selects a register number from the Level0 unit string n according to the "taudinputsel"
 * selection. The TAUD0 selections return n unchanged. The TAUD1 selections swap n with its partner
 * unit. A missing option or any other selection returns the empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable alloc = getTag().getPeers().getAllocatalbe();

		IAllocatableOptionSource optionSource = alloc.getAdapter(IAllocatableOptionSource.class);
		IOption opTaudinputsel = optionSource.getOption("taudinputsel");
		String drawRegisterNo = "";
		String channelNo = alloc.getChannel(ChannelLevel.Level0);
		if (opTaudinputsel != null) {
			switch (opTaudinputsel.getSelection().getId()) {
			case "TAUD0I0sel":
				drawRegisterNo = channelNo;
				break;
			case "TAUD0I1sel":
				drawRegisterNo = channelNo;
				break;
			case "TAUD1I0sel":
				// The test compares strings, so only exactly "0" and "2" step up to "1" and "3".
				// Every other value steps down: "1" gives "0" and "3" gives "2". parseInt runs
				// only inside these TAUD1 branches, so the TAUD0 selections never parse n.
				if ("0".equals(channelNo) || "2".equals(channelNo))
					drawRegisterNo = String.valueOf(Integer.parseInt(channelNo) + 1); // n+1
				else
					drawRegisterNo = String.valueOf(Integer.parseInt(channelNo) - 1); // n-1
				break;
			case "TAUD1I1sel":
				if ("0".equals(channelNo) || "2".equals(channelNo))
					drawRegisterNo = String.valueOf(Integer.parseInt(channelNo) + 1); // n+1
				else
					drawRegisterNo = String.valueOf(Integer.parseInt(channelNo) - 1); // n-1
				break;
				
			default:
				break;
			}
		}
		return drawRegisterNo;
	}

}
