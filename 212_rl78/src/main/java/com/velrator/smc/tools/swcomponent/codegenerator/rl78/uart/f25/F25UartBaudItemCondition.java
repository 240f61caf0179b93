/*
 * Baud-rate condition for the item. It narrows the SDR range and adds SlowMode as an extra trigger
 * when that option exists. It also bounds the allowed baud rate from the clock, with a fixed cap
 * when SlowMode is enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F25UartBaudItemCondition extends UartBaudItemCondition
{
    /**
     * Stays null when the option source has no SlowMode option; getMaxBaudrate then skips the cap.
     */
    private IOption optSlowMode;
    
    private final static double MAX_BAUDRATE_SLOWMODE = 2000000.0;

    public F25UartBaudItemCondition(String itemId)
    {
        super(itemId);
    }

    @Override
    protected void initParas()
    {
        // minSDR and maxSDR are inherited fields; maxSDR also sets the divisor in getMinBaudrate.
        minSDR = 2;
        maxSDR = 127;
    }

    @Override
    protected void registerConditionTriggers()
    {
        // The base triggers are registered first; SlowMode is added only when present, so a change
        // to it re-evaluates the condition.
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        optSlowMode = optionSource.getOption("SlowMode");
        if (optSlowMode != null)
            registerConditionTrigger(optSlowMode);
    }
    
    @Override
    protected double getMaxBaudrate()
    {
        // With clockValue 24,000,000 the limit is 4,000,000, and SlowMode enable lowers it to
        // 2,000,000; with 6,000,000 it stays 1,000,000.
        double maxValue = clockValue/6;
        if(optSlowMode != null && optSlowMode.getSelection().getId().equals("enable"))
            maxValue = maxValue > MAX_BAUDRATE_SLOWMODE ? MAX_BAUDRATE_SLOWMODE : maxValue;
        return maxValue;
    }

    @Override
    protected double getMinBaudrate()
    {
        // The socket value must be a non-null Double, since the cast unboxes it.
        double clock = (Double)clockSocket.getValue();
        // With maxSDR 127 the divisor is 2 * 32768 * 128 = 8,388,608, so a clock of 32,000,000
        // gives about 3.81.
        return clock / (2 * Math.pow(2, 15) * (maxSDR+1));
    }
}
