/*
 * Produces the interrupt priority tag value by stripping "Level" from the selected Interrupt
 * option id of the tag's allocatable, so "Level7" becomes "7".
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PriorityTagValue extends AbstractTagValueCalculator {

	/**
	 * get priority ,return Corresponding priority value.
	 */
	@Override
	public String getValue() {
		String name = "";
		Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optSource = allocatalbe.getAdapter(IAllocatableOptionSource.class);
		IOption optPriority = optSource.getOption(IP1Constants.INTERRUPT);
		// When the allocatable has no Interrupt option the tag value stays an empty string.
		if (optPriority != null) {
			name = optPriority.getSelection().getId().replace("Level", "");
		}
		return name;
	}

}
