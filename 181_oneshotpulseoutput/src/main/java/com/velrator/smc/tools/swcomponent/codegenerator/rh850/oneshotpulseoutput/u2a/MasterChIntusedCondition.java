/*
 * Condition that is effective when the child allocatable on a given Level1 channel has its
 * "IntEnable" option set to "Enable". Every child's IntEnable option is registered as a trigger,
 * so the condition is re-evaluated when any of them changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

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

	@Override
	protected void registerConditionTriggers() {

		// Registers triggers for all children, not only the matching channel, because the channel
		// test happens only in calculateEffective.
		for (Allocatable child : this.getAllocatalbe().getChildren()) {

			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			this.optmasterintUsed = optionSourcechild.getOption("IntEnable");
			if (this.optmasterintUsed != null) {
				this.registerConditionTrigger(optmasterintUsed);
			}

		}

	}

	@Override
	protected boolean calculateEffective() {

		boolean masterintused = false;
		// Example: parameter "2" with children on channels "1" and "2", where channel "2" selects
		// "Enable", gives true.
		for (Allocatable child : this.getAllocatalbe().getChildren()) {

			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			this.optmasterintUsed = optionSourcechild.getOption("IntEnable");

			// Only the first child on the parameter's channel that has an IntEnable option decides
			// the result. With no such child, the result stays false.
			if (child.getChannel(ChannelLevel.Level1).equals(parameter)) {
				if (this.optmasterintUsed != null) {

					if (this.optmasterintUsed.getSelection().getId()
							.equals("Enable")) {
						masterintused = true;
					} else {
						masterintused = false;
					}
					break;
				}

			}

		}
		return masterintused;
	}

}
