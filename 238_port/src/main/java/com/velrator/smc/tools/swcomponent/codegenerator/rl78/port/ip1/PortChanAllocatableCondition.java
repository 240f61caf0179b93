/*
 * Registers a single trigger: the PortnEnable option of the "_Check" child of its allocatable. It
 * stores that option in the inherited optCheckStatus field. It does not call
 * super.registerConditionTriggers, so no other trigger is registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * 端口自身的条件
 */
public class PortChanAllocatableCondition extends PortItemAllocatableCondition {

	
	public PortChanAllocatableCondition(String channel) {
		super(channel);
	}

 
	protected void registerConditionTriggers() {
		
		// Example: channel "PORT3" looks up the child "PORT3_Check".
		Allocatable allocator = getAllocatalbe().getChild(channel + "_Check");
		IAllocatableOptionSource optionSource = allocator.getAdapter(IAllocatableOptionSource.class);
		optCheckStatus = optionSource.getOption("PortnEnable");
		registerConditionTrigger(optCheckStatus);
	}
	

}
