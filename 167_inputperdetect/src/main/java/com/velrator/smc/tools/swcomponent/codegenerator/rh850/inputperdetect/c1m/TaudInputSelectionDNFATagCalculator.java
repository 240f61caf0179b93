/*
 * Computes a tag value from the Taudselection option of the tag's allocatable in two steps: the
 * selection picks a unit, then that unit maps to a fixed number. The result is an empty string
 * when there is no Taudselection option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();

		IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");

		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		String channel = "";
		if (option != null) {
			// taudone and taudself keep the Level0 unit; taudtwo and taudthree pair unit 0 with 1
			// and 2 with 3. An unknown selection or a unit outside 0 to 3 leaves channel empty.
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

			// Unit 0 gives 3, 1 gives 4, 2 gives 6 and 3 gives 7, e.g. taudtwo on unit 0 picks
			// unit 1 and returns "4"; an empty channel returns an empty string.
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
		}

		return value;

	}

}
