package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * PortCheckAllocatableCondition is instance of AbstractComplexCondition, it is used to check the PortnEnable status of the channel's check item. 
 */
public class PortCheckAllocatableCondition extends AbstractComplexCondition {

	private IOption optCheckStatus;
	private String channel;

	/**
	 * Create a new <code>PortCheckAllocatableCondition</code>
	 * @param channel:String, The number of channel.
	 */
	public PortCheckAllocatableCondition(String channel){
		this.channel = channel;
	}
	/* The return value of calculateEffective. 
	 * @return boolean
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#calculateEffective()
	 */
	protected boolean calculateEffective() {
		// Stays null until registerConditionTriggers has run. Until then the condition reports
		// false.
		if(optCheckStatus == null){
			return false;
		}
		// Both must hold: a selection of "Enable" on a disabled option still yields false.
		if(this.optCheckStatus.getEnabled() && optCheckStatus.isActive("Enable")){
			return true;
		}else{
			return false;
		}
	}
	
	/* Register a CompoentnCondition of PortCheckAllocatableCondition.
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition#registerConditionTriggers()
	 */
	protected void registerConditionTriggers(){
		super.registerConditionTriggers();
		// The sibling whose id is the constructor's channel string + "_Check". The channel must
		// already form that id exactly.
		Allocatable allocator = this.getAllocatalbe().getParent().getChild(channel + "_Check");
		IAllocatableOptionSource optionSource = allocator.getAdapter(IAllocatableOptionSource.class);  
		optCheckStatus = optionSource.getOption("PortnEnable");
		registerConditionTrigger(optCheckStatus);
	}
	
}
