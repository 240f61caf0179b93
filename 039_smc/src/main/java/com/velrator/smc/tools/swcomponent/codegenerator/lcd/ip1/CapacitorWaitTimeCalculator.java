/*
 * Wait time is ceil((100 * v + 1) / 5); for example, v = 32 gives 641, formatted as 00000281.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

public class CapacitorWaitTimeCalculator extends AbstractWaitTimeCalculator {

	@Override
	protected Integer waitTimeCalculate(Double value) {
		Double ld = Math.ceil((100.0/(1/value) + 1)/5);
		return ld.intValue();
	}

}
