/*
 * Sets the lower input bound iMIN before the inherited input calculation runs: it is 1 when the
 * DbBf option is set to Enable and 0 otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RegValueCalculator extends ADRegValueCalculator
{	
	protected IOption		optDbBf;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();
		optDbBf = options.getOption("DbBf");
		// The null check lets this calculator serve peer sets that have no DbBf option.
		if (optDbBf != null)
		{
			registerCalculateTrigger(optDbBf);
		}
	}

	@Override
	protected void calculateInput()
	{
		if (optDbBf != null && optDbBf.isActive("Enable"))
		{
			iMIN = 1;
		}
		else
		{
			iMIN = 0;
		}

		super.calculateInput();
	}
}
