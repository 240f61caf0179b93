/*
 * Reads the CCM0 child's ccmclk7Switcher option and this allocatable's clk7 option and registers
 * both as triggers. The condition is not effective when the switcher has clk7_ccmclk7Switcher
 * active while clk7 has "unchecked" active, and effective otherwise. getTrueOperation offers an
 * operation only while the condition is not effective. That operation names the switcher option
 * and that item, and when run it selects the item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class Clk6CCM0SourceCondition extends AbstractComplexCondition 
{
	protected boolean calculateEffective() 
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getChild("CCM0").getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("ccmclk7Switcher");
		IOption enableClk7 = ((getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class)).getOption("clk7");
		// For example, clk7 unchecked with the switcher on clk7_ccmclk7Switcher gives false; clk7
		// checked, or any other switcher item, gives true.
		if(option.isActive("clk7_ccmclk7Switcher") && enableClk7.isActive("unchecked"))
			return false;
		return true;
	}

	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getChild("CCM0").getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("ccmclk7Switcher");
		IOption enableClk7 = ((getAllocatalbe())
				.getAdapter(IAllocatableOptionSource.class)).getOption("clk7");
		registerConditionTrigger(option);
		registerConditionTrigger(enableClk7);
	}

	@Override
	public ITrueOperation getTrueOperation() 
	{
		// Returning null means no operation is offered while the condition holds.
		if (getEffective())
		{
			return null;
		}
		
		return new TrueOperation();
	}

	/**
	 * Each method looks up the CCM0 child and its option again instead of holding references, so
	 * it reads the state at call time.
	 */
	private class TrueOperation implements ITrueOperation
	{

		@Override
		public String getOptionName() 
		{
			IAllocatableOptionSource optionSource = getAllocatalbe().getChild("CCM0").getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("ccmclk7Switcher");
			return option.getName();
		}

		@Override
		public String getSelectionName() 
		{
			IAllocatableOptionSource optionSource = getAllocatalbe().getChild("CCM0").getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("ccmclk7Switcher");
			return option.getItem("clk7_ccmclk7Switcher").getName();
		}

		@Override
		public void run() 
		{
			IAllocatableOptionSource optionSource = getAllocatalbe().getChild("CCM0").getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("ccmclk7Switcher");
			// The selection is made by item id, while getSelectionName reports the same item's
			// name.
			String itemId = option.getItem("clk7_ccmclk7Switcher").getId();
			option.setSelection(itemId);
		}
	}
}
