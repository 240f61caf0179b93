/*
 * Condition that passes only when the counting clock source socket holds an allowed value, and is
 * re-evaluated whenever that socket changes. calculateEffective accepts "0" or "3" in general, and
 * only "0" when the allocator id contains "rx660" or "rx26t". Each rejection stores a message,
 * which TrueOperation reports as its option name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class ExitSleepConditionIP1B extends AbstractComplexCondition{

	protected IInputSocket inputClockSrc;
	protected String param;
	protected String errMessage;
	@Override
	protected void parseParameter(String parameter) {
		param = parameter;
	}
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource options = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		// Registering the socket as a trigger makes the base class re-evaluate the condition when
		// the socket changes.
		inputClockSrc = options.getInputSocket("CountingClockSrc");
		
		registerConditionTrigger(inputClockSrc);
	}
	
	@Override
	protected boolean calculateEffective() {
		String exitClkSrc = (String)inputClockSrc.getValue();
		
		boolean onlyAllowLoco = false;
		String allocatorId = getAllocatalbe().getAllocator().getId();
		
		// This is a substring match on the allocator id, so any id containing either text gets the
		// stricter rule.
		if(allocatorId.contains("rx660") || allocatorId.contains("rx26t"))
		{
			onlyAllowLoco = true;
		}
		
		// The stricter check runs first so those allocators get the specific message. Traced: an
		// rx660 allocator with "3" fails here, while any other allocator with "3" passes. A null
		// value fails both checks and ends with errIniSlpClk.
		if(onlyAllowLoco && !"0".equals(exitClkSrc))
		{
			errMessage = Messages.erIniSlpClk;
			return false;
		}
		
		if(!"0".equals(exitClkSrc) && !"3".equals(exitClkSrc))
		{
			errMessage = Messages.errIniSlpClk;
			return false;
		}
		
		// errMessage keeps its last text on success; it is only read through a TrueOperation,
		// which is returned only when the condition is not effective.
		return true;

	}
	
	@Override
	public ITrueOperation getTrueOperation() {
		if(getEffective())
		{
			return null;
		}
		else
		{
			return new TrueOperation();
		}
	}
	
	private class TrueOperation implements ITrueOperation{

		@Override
		public String getOptionName() {
			return errMessage;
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
