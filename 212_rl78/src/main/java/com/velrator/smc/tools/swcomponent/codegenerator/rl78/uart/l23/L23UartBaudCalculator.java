/*
 * Bounds a user-entered baud rate between clockValue/6 and the input PCLK value divided by
 * 2·2^15·128, which is 8,388,608.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;

public class L23UartBaudCalculator extends UartBaudrateValueCalculator {

	@Override
	protected double getMaxBaudrate() {
		return clockValue / 6.0;
	}

	@Override
	protected double getMinBaudrate() {
		double clock = (Double) inputPclk.getValue();
		return clock / (2 * Math.pow(2, 15) * 128);
	}

}
