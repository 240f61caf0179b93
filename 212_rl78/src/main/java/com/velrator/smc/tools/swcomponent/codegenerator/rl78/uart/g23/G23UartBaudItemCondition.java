/*
 * Gates a preset baud item for the G23 UART. It limits the SDR range, re-evaluates when the
 * counting clock changes, and computes the baud range from that clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G23UartBaudItemCondition extends UartBaudItemCondition
{
    public G23UartBaudItemCondition(String itemId)
    {
        super(itemId);
    }
    
    @Override
    protected void initParas()
    {
        minSDR = 0;
        // maxSDR also sets the minimum baud rate below, through the maxSDR + 1 term.
        maxSDR = 127;
    }
    
    @Override
    protected void registerConditionTriggers()
    {
        super.registerConditionTriggers();
        IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        this.clockSocket = source.getInputSocket("CountingClock");
        // The CountingClock input is registered as a trigger, so this condition is checked again
        // whenever the selected clock changes.
        this.registerConditionTrigger(this.clockSocket);
    }
    
    @Override
    protected double getMaxBaudrate()
    {
        return clockValue / 6.0;
    }
    
    @Override
    protected double getMinBaudrate()
    {
        double clockValue = (Double) this.clockSocket.getValue();
        // With maxSDR set to 127, the divisor is 2 × 32768 × 128 = 8,388,608.
        return clockValue / (2.0 * Math.pow(2, 15) * (maxSDR + 1));
    }
}
