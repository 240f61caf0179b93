/*
 * Gives baud rate limits for the G23 UART: the maximum is one sixth of clockValue, and the minimum
 * divides the pclk input by 2 × 32768 × 128.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;

public class G23UartBaudCalculator extends UartBaudrateValueCalculator
{
    public G23UartBaudCalculator()
    {
        super();
    }
    
    @Override
    protected double getMaxBaudrate()
    {
        return clockValue / 6.0;
    }
    
    @Override
    protected double getMinBaudrate()
    {
        double clockValue = (Double) inputPclk.getValue();
        // The divisor is 8,388,608, so a 32 MHz clock gives a minimum of about 3.81 bps.
        return clockValue / (2.0 * Math.pow(2, 15) * 128);
    }
}
