/*
 * Effective exactly while the option whose id is the raw parameter is checked; it re-evaluates on
 * each selection change of that option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class THnCheckValidCondition extends AbstractComplexCondition
{
	private String thId;
	private IAllocatableOptionSource optionSource;

	protected void parseParameter(String parameter)
	{
		// Stored untrimmed, so the parameter must be the exact option id.
		thId = parameter;
	}

	public void attachTo(Allocatable allocatable)
	{
		// Unlike the other conditions here, the base attach runs first, and it runs even when no
		// id was given.
		super.attachTo(allocatable);
		if(thId == null)
		{
			return;
		}
		if(optionSource == null)
		{
			optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		}

		IOption optTh = optionSource.getOption(this.thId);
		if(optTh != null)
		{
			optTh.addSelectionListener(new IOptionSelectionListener()
			{
				public void selectionChanged(OptionSelectionEvent event)
				{
					setEffective(calculateEffective());
				}
			});
		}
	}

	protected boolean calculateEffective()
	{
		if(thId == null)
		{
			return false;
		}

		if(this.optionSource == null)
		{
			this.optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		}

		IOption optTh = optionSource.getOption(thId);
		// A missing option gives false, the same as an unchecked one.
		if(optTh == null)
		{
			return false;
		}
		return optTh.isActive("checked");
	}
}
