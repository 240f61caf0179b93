/*
 * Baud-rate calculator for G15, with the maximum at a sixth of clockValue. The minimum uses the
 * inputPclk value over 2 × 2^15 × 128, the same limits the G15 item condition applies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.UartBaudrateValueCalculator;

/**
 *
 * Baudrate calculator for RL78G15 family.
 */
public class G15UARTBaudrateCalc extends UartBaudrateValueCalculator {

    @Override
    protected double getMaxBaudrate() {
        return clockValue / 6d;
    }

    @Override
    protected double getMinBaudrate() {
        double clock = (Double) inputPclk.getValue();
        return clock / (2d * (Math.pow(2d, 15d)) * 128d);
    }
}
