/*
 * Condition on a unit allocatable that is true when the child with a given Level1 channel has its
 * "IntEnable" option set to "Enable". Triggers are registered on the IntEnable option of every
 * child, so a change on any child re-evaluates it. initialize must supply the channel before the
 * condition is evaluated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Interrupt Intput is used in slave-master channel or not.
 *
 */
public class MasterChIntusedCondition extends AbstractComplexCondition {

	/** Level-1 channel of the child to check */
	private String parameter;
	/**
	 * Overwritten on every loop pass in both methods, so it only holds the last child read.
	 */
	private IOption optmasterintUsed;

	public void initialize(String parameter) {
		this.parameter = parameter;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSourcechild;
		// Children without an "IntEnable" option register no trigger.
		for (Allocatable child : getAllocatalbe().getChildren()) {
			optionSourcechild = child.getAdapter(IAllocatableOptionSource.class);
			optmasterintUsed = optionSourcechild.getOption("IntEnable");
			if (optmasterintUsed != null) {
				registerConditionTrigger(optmasterintUsed);
			}
		}
	}

	@Override
	protected boolean calculateEffective() {
		boolean masterintused = false;
		IAllocatableOptionSource optionSourcechild;
		for (Allocatable child : getAllocatalbe().getChildren()) {
			optionSourcechild = child.getAdapter(IAllocatableOptionSource.class);
			optmasterintUsed = optionSourcechild.getOption("IntEnable");
			// The first child with a matching channel and an IntEnable option decides the result.
			// A matching child without that option is skipped. With no match, or a null parameter,
			// the result is false.
			if (child.getChannel(ChannelLevel.Level1).equals(parameter)) {
				if (optmasterintUsed != null) {
					if (optmasterintUsed.getSelection().getId().equals("Enable")) {
						masterintused = true;
					} else {
						masterintused = false;
					}
					// Stops at the deciding child, so a later child with the same channel is never
					// read.
					break;
				}
			}
		}

		return masterintused;
	}
}
