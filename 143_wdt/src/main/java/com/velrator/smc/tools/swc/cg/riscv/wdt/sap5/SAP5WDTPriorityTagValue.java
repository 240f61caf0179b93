/*
 * Supplies a template tag value taken from the Priority option of the tag's allocatable, giving
 * the level number without its Level prefix.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5WDTPriorityTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String result = "";
		Allocatable allocatable = this.getTag().getPeers()
			.getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable
			.getAdapter(IAllocatableOptionSource.class);
		IOption optPriority = optionSource
			.getOption("Priority");
		// Without a Priority option the tag is empty; otherwise every "Level" substring is
		// removed, so Level12 becomes 12.
		if (optPriority != null) {
			result = optPriority.getSelection().getId()
				.replace("Level", "");
		}
		return result;
	}
}
