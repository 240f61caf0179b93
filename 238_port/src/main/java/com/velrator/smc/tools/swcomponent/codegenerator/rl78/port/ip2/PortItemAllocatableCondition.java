/*
 * Enable condition for a single port item. It stays ineffective until registerConditionTriggers
 * finds the parent's child named channel plus "_Check". After that it is effective while that
 * child's PortnEnable option has Enable active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PortItemAllocatableCondition
extends AbstractComplexCondition

{

	protected String channel;
	protected IOption optCheckStatus;
	
	public PortItemAllocatableCondition(String channel) {
		this.channel = channel;
	}

	protected boolean calculateEffective() {
		if (optCheckStatus == null)
		{
			return false;
		}
		return optCheckStatus.isActive("Enable");
	}

	protected void registerConditionTriggers() {
		// The parent must have this child with an option source, because neither lookup is checked
		// for null.
		Allocatable allocator = this.getAllocatalbe().getParent().getChild(channel+"_Check");
		IAllocatableOptionSource optionSource = allocator.getAdapter(IAllocatableOptionSource.class);
		
		this.optCheckStatus = optionSource.getOption("PortnEnable");
		
		registerConditionTrigger(optCheckStatus);
		
	}
}
