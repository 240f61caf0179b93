/*
 * Computes a tag value from the allocatable's Taudselection option. It first picks a unit, either
 * the allocatable's own unit or its pair partner, then maps that unit to a fixed code. A missing
 * option, an unknown selection id or a unit outside 0 to 3 all yield an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers()
        .getAllocatalbe();
		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		String channel = "";
		String value = "";
		if (option != null) {
			// taudone and taudself keep the own unit, while taudtwo and taudthree swap 0 with 1
			// and 2 with 3. Example: unit 2 with taudtwo selects "3", which maps to "7".
			switch (option.getSelection().getId()) {
			case "taudone":
				channel = channeln;
				break;
			case "taudtwo":
				if ("0".equals(channeln)) {
					channel = "1";
				} else if ("1".equals(channeln)) {
					channel = "0";
				} else if ("2".equals(channeln)) {
					channel = "3";
				} else if ("3".equals(channeln)) {
					channel = "2";
				}
				break;
			case "taudthree":
				if ("0".equals(channeln)) {
					channel = "1";
				} else if ("1".equals(channeln)) {
					channel = "0";
				} else if ("2".equals(channeln)) {
					channel = "3";
				} else if ("3".equals(channeln)) {
					channel = "2";
				}
				break;
			case "taudself":
				channel = channeln;
				break;
			}

			// map the selected unit to its noise filter value
			switch (channel) {
			case "0":
				value = "3";
				break;
			case "1":
				value = "4";
				break;
			case "2":
				value = "6";
				break;
			case "3":
				value = "7";
				break;
			}

		}
		// An empty channel matches no case, so the value stays empty.
		return value;
	}
}
