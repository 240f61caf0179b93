/*
 * Adapts the inherited UART baud-item condition by setting the SDR divisor range to 0 through 127
 * and bounding the baud rate from the clock. The counting-clock socket is registered as a trigger,
 * so the condition is re-evaluated whenever that clock changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G22UARTBaudItemCondition extends UartBaudItemCondition {

    public G22UARTBaudItemCondition(final String itemId) {
        super(itemId);
    }

    @Override
    protected void initParas() {
        minSDR = 0x00;
        maxSDR = 0x7F; // 127
    }
    
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        final IAllocatableOptionSource optionSource = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        // getMinBaudrate reads this socket, so this registration must run before any minimum is
        // computed.
        clockSocket = optionSource.getInputSocket("CountingClock");
        registerConditionTrigger(clockSocket);
    }
    
    @Override
    protected double getMaxBaudrate() {
        // maximum baudrate:
        // operation clock/(recommended division ration(minimum 6))
        return clockValue / 6;
    }

    @Override
    protected double getMinBaudrate() {
        // Min baudrate =
        // operation clock/(2 * (2 ^ 15) * (division of LSB bit, i.e.SDR0[6:0] +
        // 1))
        double clock = (Double) clockSocket.getValue();
        // With maxSDR 127 the divisor is 2 * 32768 * 128 = 8,388,608, so a 32,000,000 clock gives
        // about 3.81.
        return clock / (2 * (Math.pow(2, 15)) * (maxSDR + 1));
    }
}
