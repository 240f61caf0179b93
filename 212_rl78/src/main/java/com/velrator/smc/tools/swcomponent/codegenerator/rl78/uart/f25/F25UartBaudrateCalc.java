/*
 * Baud-rate value calculator that recomputes when SlowMode changes. It bounds the rate by
 * clockValue/6, capped at 2,000,000 when SlowMode is enabled, and by a fixed divisor of the input
 * clock from below.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F25UartBaudrateCalc extends UartBaudrateValueCalculator {

	private IOption optSlowMode;
	private final static double MAX_BAUDRATE_SLOWMODE = 2000000.0;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		// SlowMode is looked up among the peers of this item's option; when it is absent, the
		// field stays null and no cap applies.
		optSlowMode = options.getOption("SlowMode");
		if (optSlowMode != null)
			registerCalculateTrigger(optSlowMode);
	}

    @Override
    protected double getMaxBaudrate()
    {
        double maxValue = clockValue/6;
        // For example, clockValue 18,000,000 gives 3,000,000, cut to 2,000,000 when SlowMode is
        // enabled.
        if(optSlowMode != null && optSlowMode.getSelection().getId().equals("enable"))
            maxValue = maxValue > MAX_BAUDRATE_SLOWMODE ? MAX_BAUDRATE_SLOWMODE : maxValue;
        return maxValue;
    }
    
    @Override
    protected double getMinBaudrate()
    {
        double clock = (Double)inputPclk.getValue();
        // The divisor is 2 * 32768 * 128 = 8,388,608, so an input clock of 16,000,000 gives about
        // 1.91.
        return clock / (2 * Math.pow(2, 15) * 128);
    }
}
