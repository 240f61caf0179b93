/*
 * Interval calculator for the high 8-bit half: it caps the register at 255 and reads its unit from
 * the IntervalUnitH option, with the shared clock socket and division option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUH8IntervalValueCalCulator extends
		AbstractTAUIntervalValueCalculator {

	public TAUH8IntervalValueCalCulator() {
		super();
		// Must be set before any calculation, since the range check and clamping use regMax.
		regMax = 255;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IItem item = getItem();
		IOption option = item.getOption();
		IAllocatableOptionSource source = option.getPeers();

		// Each bound source is also registered as a trigger, so a change to it reruns the
		// calculation.
		operationClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(operationClock);

		intervalUnit = source.getOption(IP2Constants.OPTION_INTERVAL_UNIT_H);
		registerCalculateTrigger(intervalUnit);

		clockDivision = source.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}
}
