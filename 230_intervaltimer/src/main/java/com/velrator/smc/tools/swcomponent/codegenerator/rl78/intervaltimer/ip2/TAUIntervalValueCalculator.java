/*
 * Interval calculator for the 16-bit mode: the register goes up to 65535 and the unit comes from
 * IntervalUnit16bits, along with the shared clock socket and division option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUIntervalValueCalculator extends
		AbstractTAUIntervalValueCalculator {

	public TAUIntervalValueCalculator() {
		super();
		// 65535 allows up to 65536 ticks per interval.
		regMax = 65535;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IItem item = getItem();
		IOption option = item.getOption();
		IAllocatableOptionSource source = option.getPeers();

		// Each field the base class reads is bound here and also registered as a recalculation
		// trigger.
		operationClock = source.getInputSocket(IP2Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(operationClock);

		intervalUnit = source.getOption(IP2Constants.OPTION_INTERVAL_UNIT_16);
		registerCalculateTrigger(intervalUnit);

		clockDivision = source.getOption(IP2Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}

}
