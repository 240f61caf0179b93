/*
 * Derives a clock frequency in MHz from three sources: the CountClockB socket, a divider selected
 * by the OptClk option, and the OptMode option. The result is rounded to three decimals and
 * exposed as both the numeric input and the formatted string. registerCalculateTriggers looks up
 * the three sources and must run before calculateInput, which stores the formatted text in
 * dsadClkFreq for calculateActualInput to reuse. The static calculateClkFreq holds the whole
 * frequency rule and is shared with other classes, so a change there affects every caller.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class OptClkValCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputBClock;

    protected IOption optCLKSRC;

    protected IOption optCovMode;

    protected String dsadClkFreq;

    /**
     * English symbols keep the decimal separator a '.', so the formatted text always parses back
     * with Double.parseDouble whatever the default locale is.
     */
    protected DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = this.getItem().getOption()
                .getPeers();

        this.inputBClock = getPCLK(source);
        this.optCLKSRC = source.getOption("OptClk");
        this.optCovMode = source.getOption("OptMode");

        this.registerCalculateTrigger(this.inputBClock);
        this.registerCalculateTrigger(this.optCLKSRC);
        this.registerCalculateTrigger(this.optCovMode);

    }

    /**
     * This is an overridable hook: subclasses can pick a different clock socket, and whatever it
     * returns is also the socket registered as a trigger.
     */
    protected IInputSocket getPCLK(IAllocatableOptionSource source) {
        return source.getInputSocket("CountClockB");
    }

    @Override
    protected void calculateInput() {
        double gptclk = calculateClkFreq(this.inputBClock, this.optCLKSRC
                .getSelection().getId(), this.optCovMode);

        this.dsadClkFreq = df.format(gptclk);
        // Parsing the formatted text back makes the numeric input equal the three-decimal string;
        // for example, 32 MHz / 3 becomes 10.667 in both.
        this.setInput(Double.parseDouble(this.dsadClkFreq));

    }

    public static double calculateClkFreq(IInputSocket inputCClock,
            String clkDiv, IOption optCovMode) {
        double frequency = (double) inputCClock.getValue();
        double clockGPTFreq = 1;
        // A zero clock skips the division and returns the default of 1; any other value is
        // converted from Hz to MHz first.
        if (Double.compare(frequency, 0) != 0) {
            frequency = frequency / 1E06;
            if (optCovMode.isActive("Normal")) {
                clockGPTFreq = setNormalFreq(clkDiv, frequency);
            } else {
                clockGPTFreq = setLPMfreq(clkDiv, frequency, clockGPTFreq);
            }
        }
        return clockGPTFreq;
    }

    private static double setNormalFreq(String clkDiv, double frequency) {
        double clockGPTFreq;
        if (clkDiv.equals("PCLKB_2")) {
            clockGPTFreq = frequency / 2.0;
        } else if (clkDiv.equals("PCLKB_3")) {
            clockGPTFreq = frequency / 3.0;
        } else if (clkDiv.equals("PCLKB_4")) {
            clockGPTFreq = frequency / 4.0;
        } else if (clkDiv.equals("PCLKB_5")) {
            clockGPTFreq = frequency / 5.0;
        } else if (clkDiv.equals("PCLKB_6")) {
            clockGPTFreq = frequency / 6.0;
        } else if (clkDiv.equals("PCLKB_7_5")) {
            clockGPTFreq = frequency / 7.5;
        } else if (clkDiv.equals("PCLKB_8")) {
            clockGPTFreq = frequency / 8.0;
        } else { /* undivided clock */
            clockGPTFreq = frequency;
        }
        return clockGPTFreq;
    }

    private static double setLPMfreq(String clkDiv, double frequency,
            double clockGPTFreq) {
        // Outside Normal mode, each divider is followed by a further divide by 4, so 32 MHz with
        // PCLKB_2 gives 4.0.
        if (clkDiv.equals("PCLKB")) {
            clockGPTFreq = frequency / 4.0;
        } else if (clkDiv.equals("PCLKB_2")) {
            clockGPTFreq = frequency / 2.0 / 4.0;
        } else if (clkDiv.equals("PCLKB_3")) {
            clockGPTFreq = frequency / 3.0 / 4.0;
        } else if (clkDiv.equals("PCLKB_4")) {
            clockGPTFreq = frequency / 4.0 / 4.0;
        } else if (clkDiv.equals("PCLKB_5")) {
            clockGPTFreq = frequency / 5.0 / 4.0;
        } else if (clkDiv.equals("PCLKB_6")) {
            clockGPTFreq = frequency / 6.0 / 4.0;
        } else if (clkDiv.equals("PCLKB_7_5")) {
            clockGPTFreq = frequency / 7.5 / 4.0;
        } else if (clkDiv.equals("PCLKB_8")) {
            clockGPTFreq = frequency / 8.0 / 4.0;
        } else {
            if (clkDiv.equals("PCLKB_low")) {
                clockGPTFreq = frequency;
            } else if (clkDiv.equals("PCLKB_2_low")) {
                clockGPTFreq = frequency / 2.0;
            }
        }
        return clockGPTFreq;
    }

    @Override
    protected void calculateActualInput() {
        /* Set actual value */
        this.setActualInput(this.dsadClkFreq);
    }

    @Override
    protected void calculateRegisterValue() {
        // no action
    }
}
