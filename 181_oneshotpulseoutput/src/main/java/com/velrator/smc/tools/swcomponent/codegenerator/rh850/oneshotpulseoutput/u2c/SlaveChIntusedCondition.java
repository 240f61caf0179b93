/*
 * Condition that is true when the child allocatable whose Level1 channel equals the configured
 * parameter has its "slaveIntEnable" option set to the item "Enable". Each child's
 * "slaveIntEnable" option is registered as a trigger, so a change on any of them causes a
 * recalculation; the parameter is applied only when calculating.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveChIntusedCondition extends AbstractComplexCondition
{

	private String parameter;
	private IOption optslaveintUsed;

	public void initialize(String parameter)
	{
		this.parameter = parameter;
	}

	@Override
	protected void registerConditionTriggers()
	{
		for (Allocatable child : getAllocatalbe().getChildren())
		{
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			
			// Children lacking the option are skipped; each option found overwrites the field,
			// which calculateEffective reassigns before use.
			optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");
			if (optslaveintUsed != null)
			{
				registerConditionTrigger(optslaveintUsed);
			}
		}
	}

	@Override
	protected boolean calculateEffective()
	{
		boolean slaveintused = false;

		for (Allocatable child : getAllocatalbe().getChildren())
		{
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);

			optslaveintUsed = optionSourcechild.getOption("slaveIntEnable");
			// The first child with both a matching channel and the option decides the result, e.g.
			// parameter "2" picks the child on channel "2"; with no match the result stays false.
			if (child.getChannel(ChannelLevel.Level1).equals(parameter)
							&& (optslaveintUsed != null))
			{
				if (optslaveintUsed.getSelection().getId().equals("Enable"))
				{
					slaveintused = true;
				}
				else
				{
					slaveintused = false;
				}
				break;
			}
		}
		return slaveintused;
	}
}
