/*
 * Returns an interrupt priority level for the tag, chosen from the tag id. The id selects the Tx,
 * Rx or receive-error priority option. Ids containing "Hex" get the level mapped through a
 * 16-entry string table.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5UartPriorityTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		// Indexed by the level number 0 to 15, so level 2 yields "DF" and level 15 yields "0F".
		String[] hexIntPriority = { "FF", "EF", "DF", "CF", 
									"BF", "AF", "9F", "8F", 
									"7F", "6F", "5F", "4F", 
									"3F", "2F", "1F", "0F"};
		String result = "15";	//Level 15 
		String tagID = getTag().getId();
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource =
				allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optPriority;
		// "Tx" is tested before "Rx", and any id with neither falls through to "rxErrorPriority".
		if (tagID.contains("Tx")) {
			optPriority = optionSource.getOption("txPriority");
		} else if (tagID.contains("Rx")) {
			optPriority = optionSource.getOption("rxPriority");
		} else {
			optPriority = optionSource.getOption("rxErrorPriority");
		}
		
		// If the option is absent, the default "15" is kept; otherwise "Level3" becomes "3".
		if (null != optPriority) {
			result = optPriority.getSelection().getId().replace("Level", "");
		}
		if (tagID.contains("Hex")) {
			// The level must parse to 0 to 15, or parseInt or the array index throws.
			result = hexIntPriority[Integer.parseInt(result)];
		}
		return result;
	}

}
