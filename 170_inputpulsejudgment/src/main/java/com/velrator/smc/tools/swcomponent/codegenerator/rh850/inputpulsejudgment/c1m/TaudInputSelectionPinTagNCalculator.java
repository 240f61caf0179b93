/*
 * Derives a unit number for the tag from the Taudselection option and the allocatable's unit
 * (Level0), using the pairing of 0 with 1 and 2 with 3. taudone and taudself return the unit
 * itself, while taudtwo and taudthree return its partner.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (option != null) {
			switch (option.getSelection().getId()) {
			case "taudone":
				value = channeln;
				break;
			// Unit 1 gives "0" and unit 3 gives "2". A unit outside 0 to 3 leaves the value empty,
			// as do a missing option and an unrecognised selection id.
			case "taudtwo":
				if ("0".equals(channeln)) {
					value = "1";
				} else if ("1".equals(channeln)) {
					value = "0";
				} else if ("2".equals(channeln)) {
					value = "3";
				} else if ("3".equals(channeln)) {
					value = "2";
				}
				break;
			case "taudthree":
				if ("0".equals(channeln)) {
					value = "1";
				} else if ("1".equals(channeln)) {
					value = "0";
				} else if ("2".equals(channeln)) {
					value = "3";
				} else if ("3".equals(channeln)) {
					value = "2";
				}
				break;
			case "taudself":
				value = channeln;
				break;
			}
		}
		return value;
	}
}
