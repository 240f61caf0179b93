/*
 * A condition that decides whether a unit item, given as its parameter, is allowed under the
 * current clock source. parseParameter stores the item id, and registerConditionTriggers looks up
 * the clock source option so the condition is re-evaluated when it changes. calculateEffective
 * gives the verdict, and getTrueOperation returns an operation only when the condition is not
 * effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class InputCountCondition extends AbstractComplexCondition{

	private String opitem;
	private IOption opclockSource;
	protected String errMessage;
	@Override
	protected void parseParameter(String parameter) {
		// The whole parameter string is taken as the item id to test, such as count.
		opitem = parameter;
		
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	
		opclockSource = optionSource.getOption(IP2PWM2Constants.OPCLOCKSOURCE);
		// Without a clock source option no trigger is registered, and calculateEffective then
		// reports false.
		if(opclockSource != null)
		{
			this.registerConditionTrigger(opclockSource);	
		}
	}
	@Override
	protected boolean calculateEffective() {
		if(opclockSource == null)
		{
			return false;
		}
		else
		{
			// with a pin input clock only the count unit is allowed
			if(opclockSource.getSelection().getId().equals(IP2PWM2Constants.ITEMINPUT)
					|| opclockSource.getSelection().getId().equals(IP2PWM2Constants.ITEMINPUTB))
			{
				if(opitem.equals(IP2PWM2Constants.ITEMCOUNT))
				{
					return true;
				}
			}
			else
			{
				return true;
			}
			return false;
		}
	}
	/**
	 * Returns null while effective. Otherwise it returns an operation that names the clock source
	 * option, gives no selection name and does nothing when run.
	 */
	public ITrueOperation getTrueOperation()
	{
		if(getEffective())
		{
			return  null;
		}
		else
		{
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation{

		@Override
		public String getOptionName() {
			return opclockSource.getName();
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {	
		}
	}

}
