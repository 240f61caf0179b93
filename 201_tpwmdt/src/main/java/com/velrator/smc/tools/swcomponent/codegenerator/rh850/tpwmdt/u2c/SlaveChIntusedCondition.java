/*
 * Mirrors the master condition for slaves: it subscribes to every child's slaveIntEnable option
 * and is effective only when the child on the configured Level1 channel selects Enable. initialize
 * must supply that channel before calculateEffective runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveChIntusedCondition extends AbstractComplexCondition{
	private String parameter;
	private IOption optslaveintUsed;

	public void initialize(String parameter) {
		this.parameter = parameter;
	}



	protected void registerConditionTriggers() {
		for (Allocatable child : getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild=child.getAdapter(IAllocatableOptionSource.class);
			// A child without slaveIntEnable registers nothing, so its changes never trigger a
			// recalculation.
			optslaveintUsed  = optionSourcechild.getOption("slaveIntEnable");

			if(optslaveintUsed != null){
				registerConditionTrigger(optslaveintUsed);
			}
		}
	}


	protected boolean calculateEffective() {
		boolean slaveintused =false;
		for (Allocatable child : getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");

			// The first child that has a matching channel and the option decides and ends the
			// loop; if none qualifies, the result stays false.
			if (child.getChannel(ChannelLevel.Level1).equals(this.parameter)
					&& optslaveintUsed != null) {
				if (optslaveintUsed.getSelection().getId().equals("Enable")){
					slaveintused=true;
				} else{
					slaveintused=false;
				}
				break;
            }
		}
		return slaveintused;
	}
}
