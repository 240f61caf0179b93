/*
 * Decides whether the slave interrupt is enabled for one level-1 channel by reading the
 * "slaveIntEnable" option of the allocatable's children. registerConditionTriggers registers that
 * option on every child that has it, so a change on any child re-evaluates the condition.
 * calculateEffective then finds the child whose level-1 channel equals the string given to
 * initialize, and that child's selection decides the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

//Condition JudgementClass
public class SlaveChIntusedCondition extends AbstractComplexCondition {
	public SlaveChIntusedCondition() {
	}

	/**
	 * Channel string compared with each child's level-1 channel; while it is still null no child
	 * matches and the result is false.
	 */
	private String parameter;

	public void initialize(String parameter) {
		this.parameter = parameter;
	}

	protected void registerConditionTriggers() {
		for (Allocatable child : getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");
			if (optslaveintUsed != null) {
				registerConditionTrigger(optslaveintUsed);
			}
		}
	}

	/**
	 * Scratch field that both loops overwrite for each child, so afterwards it holds the option of
	 * the last child visited.
	 */
	private IOption optslaveintUsed;

	protected boolean calculateEffective() {
		boolean slaveintused = false;
		for (Allocatable child : getAllocatalbe().getChildren()) {
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");

			// The first child on this channel that has the option ends the scan, and later
			// children on the same channel are never read.
			if (child.getChannel(ChannelLevel.Level1).equals(parameter)) {
				if (optslaveintUsed != null) {
					// Only the item id "Enable" gives true, and any other selection gives false.
					if (optslaveintUsed.getSelection().getId().equals("Enable")) {
						slaveintused = true;
						break;
					} else {
						slaveintused = false;
						break;
					}

				}
			}

		}
		// Stays false when no child is on the channel or none of the matching children has the
		// option.
		return slaveintused;
	}
}
