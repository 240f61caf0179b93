/*
 * Decides whether a master-side interrupt is in use on one channel by scanning the children of the
 * condition's allocatable. initialize parses the channel and an optional interrupt-number filter,
 * and both other methods read them. registerConditionTriggers subscribes to each child's IntEnable
 * option, and to its interruptNumber option when a filter is set. calculateEffective reads the
 * same options to produce the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterChIntusedCondition extends AbstractComplexCondition {

	private String parameter0;
	private String parameter1;
	/**
	 * Scratch fields that both loops overwrite for each child visited, so they hold whichever
	 * child's options were read last.
	 */
	private IOption optmasterintUsed;
	private IOption optmasterintNum;

	public void initialize(String parameter){
		// A parameter such as "3#2" gives channel "3" and filter "2"; with no '#' or with more
		// than one, parameter1 is not assigned and no number filter applies.
		String[] params = parameter.split("#");
		this.parameter0 = params[0];
		if(params.length==2){
			parameter1 = params[1];
		}
	}
	
	@Override
	protected void registerConditionTriggers() {
		for (Allocatable child : this.getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			
			optmasterintUsed = optionSourcechild.getOption("IntEnable");
			if (optmasterintUsed != null) {
				this.registerConditionTrigger(optmasterintUsed);
			}
			// If initialize has not set parameter1 by this point, changes to interruptNumber
			// register no trigger.
			if(parameter1 != null){
				optmasterintNum = optionSourcechild.getOption("interruptNumber");
				if (optmasterintNum != null) {
					this.registerConditionTrigger(optmasterintNum);
				}
			}
		}		
	}

	@Override
	protected boolean calculateEffective() {
		boolean  masterintused = false;
		
		for (Allocatable child : this.getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			
			optmasterintUsed = optionSourcechild.getOption("IntEnable");
					
			// The first child on channel parameter0 that has an IntEnable option decides the
			// result and ends the loop; a matching child without that option is passed over, and
			// no match at all leaves false.
			if (child.getChannel(ChannelLevel.Level1).equals(parameter0)){
				if (optmasterintUsed != null) {
					if(optmasterintUsed.getSelection().getId().equals("Enable")){
						
						if(parameter1 != null){
							optmasterintNum = optionSourcechild.getOption("interruptNumber");
							// Filter "2" passes only when interruptNumber selects "num2", and
							// likewise for "1" and "3"; any other filter value gives false even
							// when the interrupt is enabled.
							if((parameter1.equals("1")&&(optmasterintNum.getSelection().getId().equals("num1")))
								||(parameter1.equals("2")&&(optmasterintNum.getSelection().getId().equals("num2")))
								||(parameter1.equals("3")&&(optmasterintNum.getSelection().getId().equals("num3")))){
								masterintused = true;
							}else{ 
								masterintused = false;
							}
						}else{
							masterintused = true;
						}
					}else{
						masterintused = false;
					}
					break;
				}
			}
		}
		return masterintused;
		
	}

}
