/*
 * Makes a port item effective only while the "PortnEnable" option of its sibling "<channel>_Check"
 * allocatable is active with "Enable". Registering that option as a trigger lets the framework
 * recompute the result when the option changes.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PortItemAllocatableCondition extends AbstractComplexCondition {

	protected String channel;
	protected IOption optCheckStatus;

	public PortItemAllocatableCondition(String channel) {

		this.channel = channel;
	}

	protected boolean calculateEffective() {

		// Until the triggers are registered the option is unknown, so the item counts as not
		// effective.
		if (optCheckStatus == null)
			return false;
		return optCheckStatus.isActive("Enable");
	}

	protected void registerConditionTriggers() {

		Allocatable allocator = getAllocatalbe().getParent().getChild(channel + "_Check");
		IAllocatableOptionSource optionSource = allocator.getAdapter(IAllocatableOptionSource.class);

		optCheckStatus = optionSource.getOption("PortnEnable");

		registerConditionTrigger(optCheckStatus);
	}
}
