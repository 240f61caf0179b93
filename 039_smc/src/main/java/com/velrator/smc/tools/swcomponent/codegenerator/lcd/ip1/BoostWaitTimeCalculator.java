/*
 * Wait time is ceil((500 * v + 1) / 5); for example, v = 32 gives 3201, formatted as 00000C81.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

public class BoostWaitTimeCalculator extends AbstractWaitTimeCalculator {

	@Override
	protected Integer waitTimeCalculate(Double value) {
		Double ld = Math.ceil((500.0/(1/value) + 1)/5);
		return ld.intValue();
	}
}
