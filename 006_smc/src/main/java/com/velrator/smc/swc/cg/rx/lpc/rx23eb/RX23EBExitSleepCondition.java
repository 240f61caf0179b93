/*
 * Condition for one ReleaseSleepModeSelect item on the RX23EB. The clock source socket and the
 * PowerControl option are registered as its triggers.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx23eb;

import com.velrator.smc.swc.cg.rx.lpc.ip2.ExitSleepCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * "ReleaseSleepModeSelect" option item exiting sleep condition.
 * 
 */
public class RX23EBExitSleepCondition extends ExitSleepCondition
{
	public RX23EBExitSleepCondition()
	{
		super();
	}

	/**
	 * Keeps the item name, for example HOCO or LOCO, as the parameter for the inherited check.
	 */
	public RX23EBExitSleepCondition(String param)
	{
		this.param = param;
	}

	/**
	 * <ul>
	 * <b>Register trigger of condition.</b><br>
	 * <li>InputSocket "CountingClockSrc"</li> <li>Option
	 * "PowerControl"</li>
	 * </ul>
	 */
	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource options = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		// Both lookups must run before registration, because the trigger calls use these fields.
		inputClockSrc = options.getInputSocket("CountingClockSrc");
		optPowerCtrl = options.getOption("PowerControl");

		registerConditionTrigger(inputClockSrc);
		registerConditionTrigger(optPowerCtrl);
	}
}
