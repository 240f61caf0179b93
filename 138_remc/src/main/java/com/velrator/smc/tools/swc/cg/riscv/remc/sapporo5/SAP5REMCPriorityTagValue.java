/*
 * Computes a tag value from the component's INTPriority option by taking the selected item's id
 * and removing every occurrence of "Level", so a selection id of "Level3" yields "3".
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5REMCPriorityTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optOperationMode = source.getOption("INTPriority");
		String priority = optOperationMode.getSelection().getId();

		return priority.replace("Level", "");
	}

}
