/*
 * Condition that reports whether the child on the channel given as parameter has its
 * slaveIntEnable option set to "Enable". Evaluation is re-triggered whenever any child's
 * slaveIntEnable option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveChIntusedCondition extends AbstractComplexCondition {

	private String parameter;
	private IOption optslaveintUsed;

	public void initialize(String parameter){
		this.parameter = parameter;
	}

	protected void registerConditionTriggers(){

		// Registers the option of every child that has one; afterwards the field holds whatever
		// the last child's lookup returned.
		for (Allocatable child : getAllocatalbe().getChildren()){

			IAllocatableOptionSource sourcechild =
			 child.getAdapter(IAllocatableOptionSource.class);
			optslaveintUsed = sourcechild.getOption("slaveIntEnable");
			if(optslaveintUsed != null){
				registerConditionTrigger(optslaveintUsed);
			}
		}
	}
	protected boolean calculateEffective(){



		boolean slaveintused = false;
		for (Allocatable child : getAllocatalbe().getChildren()){

			IAllocatableOptionSource sourcechild =
			 child.getAdapter(IAllocatableOptionSource.class);
			optslaveintUsed = sourcechild.getOption("slaveIntEnable");
			// The first child on the parameter channel that has the option decides the result.
			// Children without the option are skipped, and if no child matches, the result is
			// false.
			if(child.getChannel(ChannelLevel.Level1).equals(parameter)){
				if(optslaveintUsed != null){
					if(optslaveintUsed.getSelection().getId().equals( "Enable")){
						slaveintused = true;
					}else{
						slaveintused = false;
					}
					break;
				}
			}

		}
		return slaveintused;
	}
}
