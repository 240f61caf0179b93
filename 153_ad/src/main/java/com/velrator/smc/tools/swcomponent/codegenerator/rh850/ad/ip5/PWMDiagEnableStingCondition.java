/*
 * Applies the same usePwmDiag test as the binding variant, but as a setting condition that also
 * supplies operations to force the option. The true operation selects the option's "checked" item
 * and the false operation its "unchecked" item. Both operations read the outer optPWMDiag field
 * when called, so they return null and do nothing until registerConditionTriggers has found the
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class PWMDiagEnableStingCondition extends AbstractComplexCondition {
	
	private IOption optPWMDiag;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource adcOptionSource = getAllocatalbe().
						getParent().getAdapter(IAllocatableOptionSource.class);
		optPWMDiag = adcOptionSource.getOption("usePwmDiag");
		if(optPWMDiag != null)
			registerConditionTrigger(optPWMDiag);
	}		
	
	@Override
	protected boolean calculateEffective()
	{
		String scanGrpChan = getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// Effective only when the Level1 channel is "4" and usePwmDiag is checked; any other
		// channel gives false.
		if(scanGrpChan.equals("4") && optPWMDiag!= null && optPWMDiag.isActive("checked"))
			return true;
		else
			return false;
	}
	
	/**
	 * getSelectionName reports the name of the item that run will select, so the two stay in step.
	 */
	private class TrueOperation implements ITrueOperation
	{

		@Override
		public String getOptionName() {
			if(optPWMDiag == null)
				return null;
			else
				return optPWMDiag.getName();
		}

		@Override
		public String getSelectionName() {
			if(optPWMDiag == null)
				return null;
			else
				return optPWMDiag.getItem("checked").getName();
		}

		@Override
		public void run() {
			if(optPWMDiag == null)
				return;
			else
				optPWMDiag.setSelection("checked");
		}
	}
	
	/**
	 * Mirror of TrueOperation for the "unchecked" item.
	 */
	private class FalseOperation implements IFalseOperation
	{

		@Override
		public String getOptionName() {
			if(optPWMDiag == null)
				return null;
			else
				return optPWMDiag.getName();
		}

		@Override
		public String getSelectionName() {
			if(optPWMDiag == null)
				return null;
			else
				return optPWMDiag.getItem("unchecked").getName();
		}

		@Override
		public void run() {
			if(optPWMDiag == null)
				return;
			else
				optPWMDiag.setSelection("unchecked");
		}
	}
	
	/**
	 * A new operation object is built on each call; it holds no state of its own beyond the
	 * reference to this condition.
	 */
	@Override
	public IFalseOperation getFalseOperation() {
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return new TrueOperation();
	}
}
