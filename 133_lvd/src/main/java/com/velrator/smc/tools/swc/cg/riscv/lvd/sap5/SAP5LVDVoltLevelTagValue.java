/*
 * Builds a macro name from the channel and the selected detection voltage item's id and name, or
 * returns an empty string when the voltage option is absent.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 检测电压值的宏名生成
 */
public class SAP5LVDVoltLevelTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		String result = "";
		String macro_value = "";

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		String channel = allocatable.getChannel(ChannelLevel.Level0);
		IAllocatableOptionSource optionSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption optVolDetectLevel = optionSource.getOption("LVD_VoltLvl");
		if (optVolDetectLevel != null) {
			String itemID = optVolDetectLevel.getSelection().getId();
			String extenstion_name = optVolDetectLevel.getSelection().getName().replace(".", "_");

			if ("1".equals(channel)) { // LVD1
				// Example: vdet1_7 keeps the text after the underscore, upper-cased and prefixed
				// with 0, giving 07.
				macro_value = "0" + itemID.substring(itemID.indexOf("_") + 1).toUpperCase();
			} else if ("2".equals(channel)) { // LVD2
				// Example: vdet2_3 doubles the suffix to 6 and appends 0, giving 60; channel 0
				// leaves the prefix empty.
				int temp = Integer.parseInt(itemID.substring(itemID.indexOf("_") + 1)) * 2;
				macro_value = String.valueOf(temp) + "0";
			}

			// A selection name x.y gives _07_LVD_LVD1LVL_x_y in the LVD1 case above.
			result = "_" + macro_value + "_LVD_LVD" + channel + "LVL_" + extenstion_name;
		}

		return result;
	}

}
