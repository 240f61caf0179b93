/*
 * Picks the unit number for the "taudinputsel" selection from the Level0 channel string. The TAUD0
 * selections return the unit unchanged, and the TAUD1 selections return the other of units 0 and
 * 1. Any other selection, or a missing option, yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("taudinputsel");
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "TAUD0I0sel":
				value = channeln;
				break;
			case "TAUD0I1sel":
				value = channeln;
				break;
			case "TAUD1I0sel":
				// Unit "0" maps to "1", and every other unit string, including "2", maps to "0".
				// The string is compared as it is and never parsed, so a non-numeric value still
				// falls into the "0" branch.
				if ("0".equals(channeln)) {
					value = "1";
				} else {
					value = "0";
				}
				break;
			case "TAUD1I1sel":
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
		return value;
	}
}
