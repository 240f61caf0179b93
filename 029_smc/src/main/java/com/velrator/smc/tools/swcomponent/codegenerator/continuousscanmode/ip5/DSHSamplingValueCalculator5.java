/*
 * Computes the range, register value and actual time for the DSH sampling time, all counted in
 * cycles of the inherited adclk. The minimum is the larger of 0.4 and 12 cycles, and the maximum
 * is 252 cycles, each rounded to three decimals. The register value is the input rounded to whole
 * cycles, and the actual input converts that count back into time using the AD clock socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.InputSamplingValueCalculator;

/**
 * Input Sampling Value Calculator based on the clock of ADCLK.
 */
public class DSHSamplingValueCalculator5 extends InputSamplingValueCalculator {

    @Override
    protected void setRange() {

        //set min value 0.4
        min = 0.4;

        // Takes the floor of the cycle count in 0.4. checkMin then adds one cycle when that count
        // falls short of 0.4.
        int m = (int) (0.4 * adclk);

        m = checkMin(m);

        // Example with adclk 20: m = 8, and 8/20 = 0.4 is not above min, so min stays 0.4. The
        // next check then raises it to 12/20 = 0.6, and max is 252/20 = 12.6.
        if (m / adclk > min) {

            min = Double.valueOf(df.format(m / adclk));
        }

        //not less than 12 ADCLK cycles
        if (min < Double.valueOf(df.format(12 / adclk))) {

            min = Double.valueOf(df.format(12 / adclk));
        }

        max = Double.valueOf(df.format(252 / adclk));
    }

    //0.4us
    protected int checkMin(int m) {

        if (m * (1 / adclk) < 0.4) {

            m = m + 1;

            checkMin(m);
        }

        return m;
    }

    @Override
    protected void calculateRegisterValue() {

        double doubleInput = getInput();

        // Example with adclk 20: an input of 0.63 gives round(12.6) = 13 cycles.
        long registerValue = Math.round(doubleInput * adclk);

        setRegisterValue(registerValue);

    }

    @Override
    protected void calculateActualInput() {

        double clock;
        // If the socket value is zero, the socket's default value is used instead.
        if (Double.compare((Double) inputADClock.getValue(), 0) != 0) {

            clock = (Double) inputADClock.getValue();
        } else {

            clock = (Double) inputADClock.getDefaultValue();
        }

        double frequency = clock / 1000000;

        // If the clock is still zero, the actual input is left unchanged, which avoids dividing by
        // zero.
        if (Double.compare(frequency, 0) != 0) {

            long registerValue = getRegisterValue();

            double actualInput = registerValue / frequency;

            setActualInput(String.format(df.format(actualInput)));
        }

    }

}
