/*
 * Decides whether slave interrupts are enabled on the channel named by the parameter, using each
 * child's slaveIntEnable option. The options of all children are registered as triggers, so a
 * change in any of them recalculates the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F1KHSlaveChIntusedCondition extends AbstractComplexCondition{
	/**
	 * Level-1 channel set by initialize and compared as text with each child's channel.
	 */
	private String parameter;
	private IOption optslaveintUsed;
	
	public void initialize(String parameter) {
		this.parameter=parameter;
	}
	
	protected void registerConditionTriggers() {
		for(Allocatable child :getAllocatalbe().getChildren())
		{
			IAllocatableOptionSource optionSourcechild= child
					.getAdapter(IAllocatableOptionSource.class);
			optslaveintUsed=optionSourcechild
					.getOption("slaveIntEnable");
			
			if(null!=optslaveintUsed)
			registerConditionTrigger(optslaveintUsed);
		}
		
		
		
	}
	
	protected boolean calculateEffective() {

		boolean slaveintused=false;
		for(Allocatable child :getAllocatalbe().getChildren())
		{
			IAllocatableOptionSource optionSourcechild= child
					.getAdapter(IAllocatableOptionSource.class);
			optslaveintUsed=optionSourcechild
					.getOption("slaveIntEnable");
			
			  // The first child on the channel that has the option decides, and break keeps later
			  // children from changing the result. With no such child the result is false.
			  if(child.getChannel(ChannelLevel.Level1).equals(parameter)&& null!=optslaveintUsed)
			 {
				  
				  	if (optslaveintUsed.getSelection().getId().equals("Enable")) {
					slaveintused=true;
					}
				  	 else {slaveintused=false;}
				 
				  break;
			 }
		}
			

		return slaveintused;
	}

}
