/*
 * Condition that is true when the child allocatable whose Level1 channel equals the configured
 * parameter has its "IntEnable" option set to the item "Enable". registerConditionTriggers
 * subscribes to the "IntEnable" option of each child that has one, so a change on any of them
 * causes a recalculation. calculateEffective then searches the children for the matching one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterChIntusedCondition extends AbstractComplexCondition
{

	private String parameter;
	private IOption optmasterintUsed;

	public void initialize(String parameter)
	{
		this.parameter = parameter;
	}

	@Override
	protected void registerConditionTriggers()
	{
		// All children with the option are registered, not just the matching channel, because the
		// parameter is compared only when the result is calculated.
		for (Allocatable child : getAllocatalbe().getChildren())
		{
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);
			
			optmasterintUsed = optionSourcechild.getOption("IntEnable");
			if (optmasterintUsed != null)
			{
				registerConditionTrigger(optmasterintUsed);
			}
		}
	}

	@Override
	protected boolean calculateEffective()
	{
		boolean masterintused = false;

		for (Allocatable child : getAllocatalbe().getChildren())
		{
			IAllocatableOptionSource optionSourcechild = child
					.getAdapter(IAllocatableOptionSource.class);

			optmasterintUsed = optionSourcechild.getOption("IntEnable");
			// The first child with both a matching channel and an "IntEnable" option decides the
			// result and ends the loop; with no such child the result stays false.
			if (child.getChannel(ChannelLevel.Level1).equals(parameter)
							&& (optmasterintUsed != null))
			{
				if (optmasterintUsed.getSelection().getId().equals("Enable"))
				{
					masterintused = true;
				}
				else
				{
					masterintused = false;
				}
				break;
			}
		}
		return masterintused;
	}
}
