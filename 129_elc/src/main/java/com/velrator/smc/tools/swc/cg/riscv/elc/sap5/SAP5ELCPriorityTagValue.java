/*
 * Computes a priority tag value: tags whose id contains ELC_SWEVT0_PRIORITY read option Priority0,
 * and every other tag reads Priority1.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5ELCPriorityTagValue extends AbstractTagValueCalculator {
	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String tagID = getTag().getId();
		IOption optOperationMode;
		
	    if (tagID.contains("ELC_SWEVT0_PRIORITY"))
	      optOperationMode = source.getOption("Priority0");
	    else
	      optOperationMode = source.getOption("Priority1");

	    // The selection id is used as the value after every "Level" substring is removed, so
	    // "Level3" yields "3".
	    String priority = optOperationMode.getSelection().getId();
	    return priority.replace("Level", "");
	 }
}
