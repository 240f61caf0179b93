/*
 * Returns the Interrupt option's selection id with every Level removed, so Level2 gives 2; an id
 * without Level comes back unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5IICPriorityTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source.getOption("Interrupt");
		String priority = optOperationMode.getSelection().getId();
		return priority.replace("Level","");
		
	}

}
