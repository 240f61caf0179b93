/*
 * Applies the same baud-rate limits inside the value calculator. The SlowMode peer option also
 * triggers recalculation. The maximum is clock/6, capped at 2,000,000 in slow mode, and the
 * minimum uses a fixed divisor with 128 in place of SDR+1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F23F24UartBaudrateCalc extends UartBaudrateValueCalculator {
    private IOption optSlowMode;
    private static final double MAX_BAUDRATE_SLOWMODE = 2000000;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // listen for the slow mode
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        optSlowMode = options.getOption("SlowMode");
        if (optSlowMode != null) {
            registerCalculateTrigger(optSlowMode);
        }
    }
    
    @Override
    protected double getMaxBaudrate() {
        double maxValue = clockValue / 6;

        if (optSlowMode != null) {
            if (optSlowMode.getSelection().getId().equals("enable")) {
                maxValue = maxValue > MAX_BAUDRATE_SLOWMODE ? MAX_BAUDRATE_SLOWMODE : maxValue;
            }
        }
        return maxValue;
    }
    
    @Override
    protected double getMinBaudrate() {
        double clock = (Double) inputPclk.getValue();
        // The 128 equals maxSDR + 1 with maxSDR 127 in F23F24UartBaudItemCondition; keep the two
        // in step so the check and the calculation agree. For example, a 16 MHz clock gives
        // 16,000,000 / 8,388,608 ≈ 1.91 baud.
        return clock / ( 2 * Math.pow(2, 15) * 128 );
    }
}
