/*
 * Supplies a tag value for the DNFA setting from the allocatable tied to the tag. When a
 * Taudselection option exists, the level-0 channel is mapped to a fixed digit string; otherwise
 * the empty string is returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	public TaudInputSelectionDNFATagCalculator() {
	}

	@Override
	public String getValue() {
		/** Variable for get dnfa value from tag */
		String dnfaval = "";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionsource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption taudselectionvalue = optionsource.getOption("Taudselection");
		String ch = allocatable.getChannel(ChannelLevel.Level0);

		// Only the option's presence is tested; its selected value is not read.
		if (taudselectionvalue != null) {
			/** Calculate taud DNFA value for channel level 0 values 0~3 */
			switch (ch) {
			case "0":
				dnfaval = "3";
				break;
			case "1":
				dnfaval = "4";
				break;
			case "2":
				dnfaval = "6";
				break;
			case "3":
				dnfaval = "7";
				break;
			// Channels outside 0 to 3, for example "5", leave the result as the empty string.
			default:
				break;
			}
		}
		return dnfaval;
	}
}
