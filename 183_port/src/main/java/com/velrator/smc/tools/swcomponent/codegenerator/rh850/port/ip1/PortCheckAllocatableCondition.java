/*
 * Makes a condition effective only when the PortnEnable option of the channel's sibling check
 * allocatable is enabled and set to Enable. registerConditionTriggers must run first, because it
 * finds and stores the option that calculateEffective reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PortCheckAllocatableCondition extends AbstractComplexCondition {

	private String channel;
	private IOption optCheckStatus;

	public PortCheckAllocatableCondition(String channel) {
		this.channel = channel;
	}

	@Override
	protected boolean calculateEffective() {
		// The option is still null before registerConditionTriggers has run, so the condition
		// reports false until then.
		if (optCheckStatus == null) {
			return false;
		}

		if (optCheckStatus.getEnabled() && optCheckStatus.isActive("Enable"))
			return true;
		else
			return false;
	}

	/*
	 * registerConditionTriggers(superregister&&itemscondition)
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		// The sibling is found by name: channel plus "_Check", so channel "P8" looks up "P8_Check"
		// under the same parent.
		Allocatable allocator = this.getAllocatalbe().getParent().getChild(channel
				+ "_Check");
		IAllocatableOptionSource optionSource = allocator.getAdapter(IAllocatableOptionSource.class);
		optCheckStatus=optionSource.getOption("PortnEnable");
		this.registerConditionTrigger(optCheckStatus);
		
	}

}
