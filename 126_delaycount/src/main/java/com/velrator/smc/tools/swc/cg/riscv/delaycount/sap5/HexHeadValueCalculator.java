/*
 * Produces the interrupt priority for a tag. The value is the digit taken from the Priority
 * option's "LevelN" selection, or the default "15" when that option is absent.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HexHeadValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String[] hexIntPriority = { "FF", "EF", "DF", "CF", "BF", "AF", "9F", "8F", "7F", "6F", "5F", "4F", "3F", "2F",
				"1F", "0F" };
		String result = "15";
		String tagID = getTag().getId();
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optPriority = source.getOption("Priority");
		// get interrupt priority
		if (optPriority != null) {
			result = optPriority.getSelection().getId().replace("Level", "");
		}
		// convert priority to its hex value
		if (tagID.contains("hex")) {
			// Only tags whose id contains "hex" are converted. The number indexes the
			// sixteen-entry table, so it must be 0 to 15. For example, "Level3" gives index 3 and
			// the default gives the last entry.
			result = hexIntPriority[Integer.parseInt(result)];
		}

		return result;
	}
}
