package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;

public class G22UARTBaudrateCalc extends UartBaudrateValueCalculator {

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
        double clock = (Double) inputPclk.getValue();
        // 128 is the largest divisor field value, 127, plus one. For example, a 32 MHz clock gives
        // about 3.81 bps.
        return clock / (2 * (Math.pow(2, 15)) * 128);
    }
}
