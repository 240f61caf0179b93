package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the pin selection values of the TAUD input selection tags
 * in PFS portFuncSelect peers.
 */
public class TaudInputSelectionPinTagCalculator extends AbstractTagValueCalculator {
	/**
	 * Override the parent getValue method, the Pin value depends on the tag id,
	 * the Taudselection option and the unit/channel numbers.
	 * 
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// Parsed before the option check, so a non-numeric channel throws even when no value would
		// be produced.
		int intchannelm = Integer.parseInt(channelm);
		
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";
		// Without a Taudselection option, both tags yield an empty string.
		if (option == null) {
			return value;
		}
		
		// Only the ids inputselectpincm and inputselectpincn get a value; any other tag id returns
		// "".
		if ("inputselectpincm".equals(getTag().getId())) {
			String channeln = allocatable.getChannel(ChannelLevel.Level0);
			switch (option.getSelection().getId()) {
				case "taudone":
				case "taudself":
					value = channeln;
					break;
				case "taudtwo":
				case "taudthree":
					// Unit "0" maps to "1", and every other unit maps to "0".
					if ("0".equals(channeln)) {
						value = "1";
					} else {
						value = "0";
					}
					break;
				default:
					break;
			}
			
		} 
		
		if ("inputselectpincn".equals(getTag().getId())) {
			switch (option.getSelection().getId()) {
				case "taudone":
				case "taudthree":
					// Pairs even and odd channels: 4 gives 5, 5 gives 4.
					if (intchannelm % 2 == 0) {
						value = String.valueOf(intchannelm + 1);
					} else {
						value = String.valueOf(intchannelm - 1);
					}
					break;
				case "taudself":
				case "taudtwo":
					value = channelm;
					break;
				default:
				    break;
			}
		}
		return value;
	}
}
