/*
 * Computes the F22 UART baudrate settings within limits: a maximum of clock/6, capped at 2 MHz
 * when SlowMode is "enable", and a minimum that uses a fixed divisor of 128.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F22UartBaudrateCalc extends UartBaudrateValueCalculator {
	private IOption optSlowMode;

    private static final double MAX_BAUDRATE_SLOWMODE = 2000000;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		optSlowMode = options.getOption("SlowMode");
		if (optSlowMode != null) {
			registerCalculateTrigger(optSlowMode);
		}
	}

	/**
	 * For a 32 MHz clock the limit is about 5.33 MHz, cut to 2 MHz when slow mode is enabled; if
	 * the SlowMode option is missing, no cap applies.
	 */
	@Override
	protected double getMaxBaudrate() {
		double maxValue = clockValue / 6.0;
		if (optSlowMode != null
				&& optSlowMode.getSelection().getId().equals("enable")) {
			maxValue = maxValue > MAX_BAUDRATE_SLOWMODE ? MAX_BAUDRATE_SLOWMODE : maxValue;
		}
		return maxValue;
	}

	@Override
	protected double getMinBaudrate() {
		double clock = (Double) this.inputPclk.getValue();
		return clock / (2.0 * Math.pow(2, 15) * 128);
	}
}
