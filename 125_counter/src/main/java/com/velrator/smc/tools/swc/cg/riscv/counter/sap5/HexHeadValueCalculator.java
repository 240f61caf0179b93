/*
 * Maps the allocatable's selected Priority option to a two-character hex value for templates. The
 * allocatable must expose a "Priority" option that has a selection.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>
 * Value: hex value derived from the selected priority level<br><br>
 *
 */
public class HexHeadValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optOperationMode = source.getOption("Priority");
		
		// Each branch reads the selection id again and compares it ignoring case. Level N gives a
		// high nibble of 15 - N and a low nibble of F. For example, "level3" gives 15 - 3 = 12,
		// which is C, so the result is "CF". The matches are exact, so "level1" is never taken by
		// "level10" to "level15", and the order of the branches does not change the result.
		if (optOperationMode.getSelection().getId().equalsIgnoreCase("level15")) { //Priority is 15
			return "0F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level14")) { //Priority is 14
			return "1F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level13")) { //Priority is 13
			return "2F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level12")) { //Priority is 12
			return "3F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level11")) { //Priority is 11
			return "4F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level10")) { //Priority is 10
			return "5F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level9")) { //Priority is 9
			return "6F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level8")) { //Priority is 8
			return "7F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level7")) { //Priority is 7
			return "8F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level6")) { //Priority is 6
			return "9F";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level5")) { //Priority is 5
			return "AF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level4")) { //Priority is 4
			return "BF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level3")) { //Priority is 3
			return "CF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level2")) { //Priority is 2
			return "DF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level1")) { //Priority is 1
			return "EF";
		} else if (optOperationMode.getSelection().getId().equalsIgnoreCase("level0")) { //Priority is 0
			return "FF";
		}
		
		// Any id outside level0 to level15 falls through to "0F", the same value that level15
		// returns.
		return "0F";
	}
}
