/*
 * Computes the range, register value and actual time for an AN channel sampling time, counted in
 * cycles of the inherited adclk. The range is 12 to 252 cycles, and the register value is snapped
 * to a multiple of 3 cycles. The actual input converts that count back into time using the AD
 * clock socket, or its default value when the socket value is zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.InputSamplingValueCalculator;

/**
 * Input Sampling Value Calculator based on the clock of ADCLK.
 */
public class InputSamplingValueCalculator5 extends InputSamplingValueCalculator {

    @Override
    protected void setRange() {

        // Example with adclk 60: min = 12/60 = 0.2 and max = 252/60 = 4.2.
        min = Double.valueOf(df.format(12 / adclk));

        max = Double.valueOf(df.format(252 / adclk));
    }

    @Override
    protected void calculateRegisterValue() {

        double doubleInput = getInput();

        // The input is rounded to whole cycles, then snapped to a multiple of 3 by integer
        // division. 13 cycles gives (14/3)*3 = 12, and 14 cycles gives (15/3)*3 = 15.
        long registerValue = Math.round(doubleInput * adclk);

        // round to a multiple of 3
        registerValue = (int) ((registerValue + 1) / 3) * 3;

        setRegisterValue(registerValue);

    }

    @Override
    protected void calculateActualInput() {

        double clock;

        if (Double.compare((Double) inputADClock.getValue(), 0) != 0) {

            clock = (Double) inputADClock.getValue();
        } else {

            clock = (Double) inputADClock.getDefaultValue();
        }

        double frequency = clock / 1000000;

        // A zero clock leaves the actual input unchanged.
        if (Double.compare(frequency, 0) != 0) {

            long registerValue = getRegisterValue();

            double actualInput = registerValue / frequency;

            setActualInput(String.format(df.format(actualInput)));

        }
    }

}
