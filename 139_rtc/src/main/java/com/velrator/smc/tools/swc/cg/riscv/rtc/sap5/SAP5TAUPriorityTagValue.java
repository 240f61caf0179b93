/*
 * Produces the priority tag value by stripping every case-sensitive "Level" from the selected
 * priority id. For example, "Level3" becomes "3".
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5TAUPriorityTagValue extends AbstractTagValueCalculator {

	public SAP5TAUPriorityTagValue() {
		super();
	}

	@Override
	public String getValue() {
		String result = "";
		Allocatable allocatable  = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optPriority = optionSource.getOption("priority");
		// Without a "priority" option the tag is the empty string.
		if(optPriority != null){
			// replace is case-sensitive, so a lowercase id such as "level3" comes back unchanged.
			result = optPriority.getSelection().getId().replace("Level", "");
		}
		return result;
	}

}
