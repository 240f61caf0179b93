/*
 * Checks the requested UART baudrate against F22 limits: the SDR divisor is limited to 2 through
 * 127, and an optional SlowMode option caps the maximum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F22UartBaudItemCondition extends UartBaudItemCondition {

	private IOption optSlowMode;

    private static final double MAX_BAUDRATE_SLOWMODE = 2000000;

	public F22UartBaudItemCondition(String itemId) {
		super(itemId);
	}

	@Override
	protected void initParas() {
		minSDR = 2;
		maxSDR = 127;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource
            = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optSlowMode = optionSource.getOption("SlowMode");
		// SlowMode may be absent from the option source, so it is watched only when present and is
		// treated as disabled otherwise.
		if (optSlowMode != null) {
			registerConditionTrigger(optSlowMode);
		}
	}

	@Override
	protected double getMaxBaudrate() {
		double maxValue = clockValue / 6.0;
		if (optSlowMode != null && optSlowMode.getSelection().getId().equals("enable")) {
			maxValue = maxValue > MAX_BAUDRATE_SLOWMODE ? MAX_BAUDRATE_SLOWMODE : maxValue;
		}
		return maxValue;
	}

	/**
	 * With maxSDR at 127, the divisor is 2*32768*128 = 8388608, so a 32 MHz clock gives a minimum
	 * of about 3.8 baud.
	 */
	@Override
	protected double getMinBaudrate() {
		double clock = ((Double) clockSocket.getValue()).doubleValue();
		return clock / (2.0 * Math.pow(2, 15) * (maxSDR + 1));
	}
}
