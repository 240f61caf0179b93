/*
 * Computes the LVD interrupt priority tag value. It takes the level number from the Priority
 * selection, or 15 when that option is absent. For tags whose id contains Hex, it converts that
 * level to a hex mask.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5LVDPriorityTagValue extends AbstractTagValueCalculator {


	public String getValue() {

		String[] hexIntPriority = { "FF", "EF", "DF", "CF", "BF", "AF", "9F", "8F", "7F", "6F", "5F", "4F", "3F", "2F",
				"1F", "0F" };
		String result = "15";// default is Level15

		String tagID = getTag().getId();
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption optPriority = optionSource.getOption("Priority");
		if (optPriority != null) {
			result = optPriority.getSelection().getId().replace("Level", "");
		}

		// 软件优先级对应
		if (tagID.contains("Hex")) {
			// Level n indexes the table directly, so Level3 gives CF and the default 15 gives 0F;
			// a non-numeric id or a level above 15 throws.
			result = hexIntPriority[Integer.parseInt(result)];
		}

		return result;
	}

}
