/*
 * Sets the allowed baud rate range for this UART variant from the clock values held by the base
 * calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;

public class G24UARTBaudrateCalc extends UartBaudrateValueCalculator {


	@Override
	protected double getMaxBaudrate() {
		return this.clockValue / 6.0;
	}


	@Override
	protected double getMinBaudrate() {
		double clock = (Double) inputPclk.getValue();
		// The divisor is 2 × 2^15 × 128 = 8388608, so a 32 MHz clock gives a minimum of about 3.81
		// bps.
		return clock / (2 * Math.pow(2, 15) * 128);
	}

}
