/*
 * Becomes effective only for the allocatable whose Level1 channel is "4" while the parent's
 * "usePwmDiag" option is active for "checked". It also supplies operations that switch that option
 * to "checked" or "unchecked". The option is cached during trigger registration and shared by the
 * evaluation and both operations.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class PWMDiagEnableStingCondition extends AbstractComplexCondition
{
	/**
	 * Set only in registerConditionTriggers; while it is null, calculateEffective returns false
	 * and both operations return null names and do nothing.
	 */
	private IOption optPWMDiag;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		
		IAllocatableOptionSource adcOptionSource = 
			getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		optPWMDiag = adcOptionSource.getOption("usePwmDiag");
		if (optPWMDiag != null)
		{
			registerConditionTrigger(optPWMDiag);
		}
	}
	
	protected boolean calculateEffective()
	{
		// Takes the scan group number from the Level1 channel and compares it unpadded with "4".
		String scanGrpChan = getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		//only scan group 4 allow PWM diagnosis 
		if(scanGrpChan.equals("4") && optPWMDiag != null && optPWMDiag.isActive("checked")) 
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Clears PWM diagnosis by selecting the item with ID "unchecked"; the names reported are the
	 * option's name and that item's name.
	 */
	private class FalseOperation implements IFalseOperation
	{
		public String getOptionName()
		{
			return  optPWMDiag == null ? null : optPWMDiag.getName();

		}

		public String getSelectionName()
		{
			return  optPWMDiag == null ? null : optPWMDiag.getItem("unchecked").getName();
		}
		
		public void run()
		{
			if (optPWMDiag == null)
			{
				return;
			}
			else
			{
				optPWMDiag.setSelection("unchecked");
			}		
		}
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		return new FalseOperation();
	}
	
	/**
	 * Enables PWM diagnosis by selecting the item with ID "checked"; this mirrors FalseOperation
	 * with the opposite item.
	 */
	private class TrueOperation implements ITrueOperation
	{
		public String getOptionName()
		{
			return  optPWMDiag == null ? null : optPWMDiag.getName();
		}

		public String getSelectionName()
		{
			return  optPWMDiag == null ? null : optPWMDiag.getItem("checked").getName();
		}
		
		public void run()
		{
			if (optPWMDiag == null)
			{
				return;
			}
			else
			{
				optPWMDiag.setSelection("checked");
			}		
		}
	}

	@Override
	public ITrueOperation getTrueOperation()
	{
		return new TrueOperation();
	}
}
