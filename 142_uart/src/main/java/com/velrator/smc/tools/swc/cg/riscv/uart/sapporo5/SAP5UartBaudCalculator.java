/*
 * Sets the sap5 baud-rate limits: at most clockValue/6, and at least the input clock divided by
 * 2·32768·128. For example, 8388608 Hz gives 1 baud.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.UartBaudrateValueCalculator;

/**
 * sap5 baudrate value calculator.
 */
public class SAP5UartBaudCalculator extends UartBaudrateValueCalculator {
	protected double getMaxBaudrate() {
		return this.clockValue / 6.0D;
	}

	protected double getMinBaudrate() {
		double clock = ((Double) this.inputPclk.getValue()).doubleValue();
		return clock / (2.0D * Math.pow(2.0D, 15.0D) * 128.0D);
	}
}
