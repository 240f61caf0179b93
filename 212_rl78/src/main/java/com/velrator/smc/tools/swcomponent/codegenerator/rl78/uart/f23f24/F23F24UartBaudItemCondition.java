/*
 * Adjusts the inherited baud-rate range check for F23/F24. It fixes the SDR bounds at 2 to 127 and
 * re-evaluates the check when the SlowMode option changes. It derives the allowed maximum and
 * minimum baud rate from the clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F23F24UartBaudItemCondition extends UartBaudItemCondition {
    private IOption optSlowMode;
    private static final double MAX_BAUDRATE_SLOWMODE = 2000000;
    
    public F23F24UartBaudItemCondition(String itemId) {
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
        // listen for the slow mode
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        optSlowMode = optionSource.getOption("SlowMode");
        // SlowMode is optional. Without it, no trigger is registered and getMaxBaudrate skips the
        // cap.
        if (optSlowMode != null) {
            registerConditionTrigger(optSlowMode);
        }        
    }

    @Override
    protected double getMaxBaudrate() {
        // The upper bound is clock/6, capped at 2,000,000 when SlowMode is "enable". For example,
        // a 32 MHz clock gives 5,333,333, which is capped to 2,000,000. A 6 MHz clock gives
        // 1,000,000, which is left unchanged.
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
		double clock = (Double) clockSocket.getValue();
		// The lowest rate uses the largest divisor, 2 × 2^15 × (maxSDR + 1) = 2 × 32768 × 128 =
		// 8,388,608. So a 32 MHz clock gives about 3.81 baud. This method reads the clock socket
		// directly, while getMaxBaudrate uses clockValue.
		return clock / ( 2 * Math.pow(2, 15) * ( maxSDR + 1 ) );
	}
    
}
