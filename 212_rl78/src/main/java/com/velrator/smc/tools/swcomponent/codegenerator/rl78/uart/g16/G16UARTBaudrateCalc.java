/*
 * Supplies the G16 limits to the inherited baud-rate value calculation, using clockValue / 6 as
 * the maximum and the input clock divided by 2 * 2^15 * 128 as the minimum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;

public class G16UARTBaudrateCalc extends UartBaudrateValueCalculator {

	@Override
	protected double getMaxBaudrate() {
		return clockValue / 6.0;
	}

	@Override
	protected double getMinBaudrate() {
		double clock = (Double) inputPclk.getValue();
	    // The fixed 128 equals maxSDR + 1 in G16UARTBaudItemCondition, so both classes compute the
	    // same lower limit.
	    return clock / (2.0 * Math.pow(2.0, 15.0) * 128.0);
	}

}
