/*
 * Gives the Priority selection id with "Level" removed, for use as a priority tag value.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5TAUPriorityTagValue extends AbstractTagValueCalculator  {

	@Override
	public String getValue() {
	    String result = "";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
			IAllocatableOptionSource optionSource = allocatable
					.getAdapter(IAllocatableOptionSource.class);
			IOption optPriority = optionSource.getOption("Priority");
			if (optPriority != null) {
				// replace is case-sensitive. "Level3" gives "3", but "level3" is returned
				// unchanged. An absent option leaves the result as "".
				result = optPriority.getSelection().getId().replace("Level", "");
			}
		return result;
	}
}
