/*
 * Setting-condition form of the PWMDiagHardwareTriggerEnable test: it is effective while the
 * parent's option is checked and offers operations that set the option to "checked" or
 * "unchecked". The operations use the outer optPWMDiagHWTrigger field at call time. Before
 * registerConditionTriggers has run, or when the parent has no such option, they return null names
 * and their run does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class PWMDiagHWTriggerEnableStingCondition extends AbstractComplexCondition {
	
	private IOption optPWMDiagHWTrigger;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource adcOptionSource = getAllocatalbe().
						getParent().getAdapter(IAllocatableOptionSource.class);
		optPWMDiagHWTrigger = adcOptionSource.getOption("PWMDiagHardwareTriggerEnable");
		if(optPWMDiagHWTrigger != null)
			registerConditionTrigger(optPWMDiagHWTrigger);
	}		
	
	@Override
	protected boolean calculateEffective()
	{
		
		// Unlike the usePwmDiag condition, no channel is checked here, so every allocatable under
		// the same parent gets the same result.
		if(optPWMDiagHWTrigger!= null && optPWMDiagHWTrigger.isActive("checked"))
			return true;
		else
			return false;
	}
	
	private class TrueOperation implements ITrueOperation
	{

		@Override
		public String getOptionName() {
			if(optPWMDiagHWTrigger == null)
				return null;
			else
				return optPWMDiagHWTrigger.getName();
		}

		@Override
		public String getSelectionName() {
			// Name of the item that run selects, so callers can show what applying the operation
			// will do.
			if(optPWMDiagHWTrigger == null)
				return null;
			else
				return optPWMDiagHWTrigger.getItem("checked").getName();
		}

		@Override
		public void run() {
			if(optPWMDiagHWTrigger == null)
				return;
			else
				optPWMDiagHWTrigger.setSelection("checked");
		}
	}
	
	private class FalseOperation implements IFalseOperation
	{

		@Override
		public String getOptionName() {
			if(optPWMDiagHWTrigger == null)
				return null;
			else
				return optPWMDiagHWTrigger.getName();
		}

		@Override
		public String getSelectionName() {
			if(optPWMDiagHWTrigger == null)
				return null;
			else
				return optPWMDiagHWTrigger.getItem("unchecked").getName();
		}

		@Override
		public void run() {
			if(optPWMDiagHWTrigger == null)
				return;
			else
				optPWMDiagHWTrigger.setSelection("unchecked");
		}
	}
	
	/**
	 * Each call returns a fresh operation bound to this condition's option field.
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
