/*
 * Returns the digits of the Priority option's selection, for example "5" for "Level5". Unlike
 * HexHeadValueCalculator, there is no default when the option is absent.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5TAUPriorityTagValue  extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source.getOption("Priority");
		String priority = optOperationMode.getSelection().getId();
		// Only the "Level" text is stripped, so a selection without it passes through unchanged.
		return priority.replace("Level", "");
	}
}
