/*
 * Baud-rate item condition for G15 that limits SDR to 0..127 and reads the clock from the
 * "CountingClock" socket. The minimum baud rate uses the socket value directly, and the maximum
 * uses the inherited clockValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G15UARTBaudItemCondition extends UartBaudItemCondition {

    public G15UARTBaudItemCondition(String itemId) {
        super(itemId);
    }

    @Override
    protected void initParas() {
        // A maxSDR of 127 gives the divisor maxSDR + 1 = 128 in getMinBaudrate.
        minSDR = 0;
        maxSDR = 127;
    }

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // The clock socket is registered as a trigger, so the condition is checked again when the
        // counting clock changes.
        clockSocket = optionSource.getInputSocket("CountingClock");
        registerConditionTrigger(clockSocket);
    }

    @Override
    protected double getMaxBaudrate() {
        return (clockValue / 6.0d);
    }

    @Override
    protected double getMinBaudrate() {
        double clock = (Double) clockSocket.getValue();
        // Worked example: at a 24 MHz clock this gives 24e6 / (2 × 32768 × 128) ≈ 2.86 baud. The
        // socket value must be a Double, or the cast throws.
        return clock / (2.0d * (Math.pow(2.0d, 15.0d) * (maxSDR + 1)));
    }

}
