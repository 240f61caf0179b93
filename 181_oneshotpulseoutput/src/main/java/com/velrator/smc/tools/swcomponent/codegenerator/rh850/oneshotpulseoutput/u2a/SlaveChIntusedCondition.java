/*
 * Condition that is effective when the child allocatable on a given Level1 channel has its
 * "slaveIntEnable" option set to "Enable". Each child's slaveIntEnable option is registered as a
 * trigger, so changing any of them re-evaluates the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveChIntusedCondition extends AbstractComplexCondition {

	private String parameter;
	private IOption optslaveintUsed;

	public void initialize(String parameter) {
		this.parameter = parameter;

	}

	@Override
	protected void registerConditionTriggers() {

		// Triggers cover every child because the channel filter is applied only when the result is
		// calculated.
		for (Allocatable child : this.getAllocatalbe().getChildren()) {

			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			this.optslaveintUsed = optionSourcechild
					.getOption("slaveIntEnable");
			if (this.optslaveintUsed != null) {
				this.registerConditionTrigger(optslaveintUsed);
			}

		}

	}

	@Override
	protected boolean calculateEffective() {

		boolean slaveintused = false;
		// optslaveintUsed is reused as scratch and holds the option last looked up. Example:
		// parameter "0" and the child on channel "0" selecting "Enable" gives true.
		for (Allocatable child : this.getAllocatalbe().getChildren()) {

			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			this.optslaveintUsed = optionSourcechild
					.getOption("slaveIntEnable");

			// The first child on the matching channel that has the option decides the result, and
			// the loop stops there. If no child matches, the result is false.
			if (child.getChannel(ChannelLevel.Level1).equals(parameter)) {
				if (this.optslaveintUsed != null) {

					if (this.optslaveintUsed.getSelection().getId()
							.equals("Enable")) {
						slaveintused = true;
					} else {
						slaveintused = false;
					}
					break;
				}

			}

		}
		return slaveintused;
	}

}
