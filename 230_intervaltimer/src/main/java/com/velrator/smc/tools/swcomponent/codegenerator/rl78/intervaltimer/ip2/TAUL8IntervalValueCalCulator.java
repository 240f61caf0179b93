/*
 * Interval calculator for the low 8-bit half: it caps the register at 255 and takes its unit from
 * IntervalUnitL, with the same clock socket and division option as the others.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUL8IntervalValueCalCulator extends
		AbstractTAUIntervalValueCalculator {

	public TAUL8IntervalValueCalCulator() {
		super();
		// 255 allows at most 256 ticks per interval.
		regMax = 255;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IItem item = getItem();
		IOption option = item.getOption();
		IAllocatableOptionSource source = option.getPeers();

		// Filling these protected fields is required, because the base class reads them without
		// checking for null.
		operationClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(operationClock);

		intervalUnit = source.getOption(IP2Constants.OPTION_INTERVAL_UNIT_L);
		registerCalculateTrigger(intervalUnit);

		clockDivision = source.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

}
