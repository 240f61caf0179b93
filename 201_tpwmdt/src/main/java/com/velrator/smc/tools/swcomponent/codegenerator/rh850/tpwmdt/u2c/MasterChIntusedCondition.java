/*
 * Decides whether the interrupt of one master channel is in use: it watches the IntEnable option
 * of every child allocatable and reports true only when the child on the configured Level1 channel
 * selects Enable. The framework calls registerConditionTriggers to subscribe and
 * calculateEffective to evaluate, and initialize must supply the channel first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterChIntusedCondition extends AbstractComplexCondition {
	private String parameter;
	private IOption optmasterintUsed;

	public void initialize(String parameter) {
		this.parameter = parameter;
	}


	protected void registerConditionTriggers() {
		for (Allocatable child : getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild=child.getAdapter(IAllocatableOptionSource.class);
			// A child without an IntEnable option registers nothing, so changes on that child
			// never trigger a recalculation.
			optmasterintUsed  = optionSourcechild.getOption("IntEnable");

			if(optmasterintUsed != null){
				registerConditionTrigger(optmasterintUsed);
			}
		}
	}


	protected boolean calculateEffective() {
		boolean masterintused =false;
		for (Allocatable child : getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			optmasterintUsed = optionSourcechild.getOption("IntEnable");

			// The first child that is on this channel and has the option decides, and the loop
			// ends there; with no match the result stays false.
			if (child.getChannel(ChannelLevel.Level1).equals(this.parameter)
					&& optmasterintUsed != null) {
				if (optmasterintUsed.getSelection().getId().equals("Enable")){
					 masterintused=true;
				} else{
					masterintused=false;
				}
				break;
            }
		}
		return masterintused;
	}

}
