/*
 * Computes a tag value from the Taudselection option of the tag's allocatable. The selection picks
 * either this unit (Level0 channel) or its paired unit, and that unit maps to a fixed code string.
 * Returns an empty string when the option is missing, when the selection is unknown, or when the
 * unit is outside 0 to 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends
		AbstractTagValueCalculator {

	public TaudInputSelectionDNFATagCalculator() {
	}

	@Override
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";
		String channel = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		if (option == null) {
			return value;
		}

		switch (option.getSelection().getId()) {
		case "taudself":
		case "taudone":
			channel = channeln;
			break;
		case "taudtwo":
		case "taudthree":
			// use the paired unit (0<->1, 2<->3)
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

		default:
			break;
		}
		// Units 0, 1, 2 and 3 map to "3", "4", "6" and "7"; for example, taudtwo on unit 2 pairs
		// to unit 3 and yields "7".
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
		default:
			break;
		}
		return value;
	}

}
