/*
 * Decides whether interrupts are enabled for one master channel, which the parameter string
 * selects. Every child's IntEnable option is registered as a trigger. calculateEffective then
 * reads the option of the first child whose level-1 channel matches the parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F1KHMasterChIntusedCondition  extends AbstractComplexCondition{
	
	/**
	 * Level-1 channel set by initialize. It is compared as text with each child's channel, so it
	 * must be written the same way, for example "3".
	 */
	private String parameter;
	private IOption optmasterintUsed;
	
	
	public void initialize(String parameter) {
		this.parameter=parameter;
	}

	
	protected void registerConditionTriggers() {
		
		for(Allocatable child :getAllocatalbe().getChildren())
		{
			IAllocatableOptionSource optionSourcechild= child
					.getAdapter(IAllocatableOptionSource.class);
			optmasterintUsed=optionSourcechild
					.getOption("IntEnable");
			
			if(null!=optmasterintUsed)
			registerConditionTrigger(optmasterintUsed);
		}
		
		
		
	}
	
	protected boolean calculateEffective() {
		boolean masterintused=false;
		for(Allocatable child :getAllocatalbe().getChildren())
		{
			IAllocatableOptionSource optionSourcechild= child
					.getAdapter(IAllocatableOptionSource.class);
			optmasterintUsed=optionSourcechild
					.getOption("IntEnable");
			
			  // Only the first matching child that has an IntEnable option decides, and break
			  // keeps later children from changing the result. With no such child the result stays
			  // false.
			  if(child.getChannel(ChannelLevel.Level1).equals(parameter)&& null!=optmasterintUsed)
			 {
				  
				  	if (optmasterintUsed.getSelection().getId().equals("Enable")) {
					masterintused=true;
					}
				  	 else {masterintused=false;}
				 
				  break;
			 }
		}
			

		return masterintused;
	}

}
