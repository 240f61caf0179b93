/*
 * Actual-value calculator whose accepted range is set to 2 through 4096.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

public class RequestIntervalCalculator extends ActualvalueCalculator {

	public RequestIntervalCalculator() {
		setRange(2,4096);
	}
}
