/*
 * Limits the G24 UART baud-rate choices to the range the counting clock allows, and registers the
 * CountingClock input as a trigger for the check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Baudrate item condition for G24 UART: upper limit is clock / 6, lower limit
 * depends on the counting clock and the maximum SDR value.
 */
public class G24UARTBaudItemCondition extends UartBaudItemCondition {

    public G24UARTBaudItemCondition(String itemId) {
        super(itemId);
    }

    @Override
    protected void initParas() {
        minSDR = 0;
        // With maxSDR at 127, the divisor in getMinBaudrate is 2 x 2^15 x 128 = 8,388,608.
        maxSDR = 127;

    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = (this.getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class));
        this.clockSocket = optionSource.getInputSocket("CountingClock");
        this.registerConditionTrigger(clockSocket);
    }

    @Override
    protected double getMaxBaudrate() {
        return clockValue / 6.0;
    }

    @Override
    protected double getMinBaudrate() {
        // The clock is read from the socket here, while getMaxBaudrate uses the inherited
        // clockValue. For example, 32,000,000 Hz gives a minimum of about 3.8 and a maximum of
        // about 5,333,333.
        double clock = (Double) clockSocket.getValue();
        return clock / (2 * Math.pow(2, 15) * (maxSDR + 1));
    }

}
