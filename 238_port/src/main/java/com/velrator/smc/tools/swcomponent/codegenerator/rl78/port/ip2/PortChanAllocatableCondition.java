/*
 * Enable condition for a whole port channel. It looks for the "_Check" child under the channel
 * itself instead of under the parent, then watches that child's PortnEnable option as its trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class PortChanAllocatableCondition
		extends PortItemAllocatableCondition

{

	public PortChanAllocatableCondition(String channel) {
		super(channel);
	}

	@Override
	protected void registerConditionTriggers() {
		
		Allocatable allocator = this.getAllocatalbe().getChild(channel+"_Check");
		IAllocatableOptionSource optionSource = allocator.getAdapter(IAllocatableOptionSource.class);
		
		this.optCheckStatus = optionSource.getOption("PortnEnable");
		
		registerConditionTrigger(optCheckStatus);
		
	}
}
