/*
 * Shows the high-resolution PWM clock frequency as text with exactly three decimals. The frequency
 * comes from the C or A count clock, as chosen by the HRPWMClk option, and is scaled down by one
 * million. No register value is produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HRPWMClkValCalulator extends AbstractItemValueCalculator {
    private IInputSocket inputCClock;
    private IInputSocket inputAClock;
    private IOption optHRPWMClkSrc;
    private String hrpwmClkFreq;

    private DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();

        inputCClock = source.getInputSocket("CountClockC");
        inputAClock = source.getInputSocket("CountClockA");
        optHRPWMClkSrc = source.getOption("HRPWMClk");

        // Changes to either clock or to the source option re-run the calculation.
        registerCalculateTrigger(inputCClock);
        registerCalculateTrigger(inputAClock);
        registerCalculateTrigger(optHRPWMClkSrc);
    }

    protected void calculateInput() {
        double gptclk = 0;
        // Any selection other than "PCLKC" uses CountClockA.
        if (optHRPWMClkSrc.isActive("PCLKC")) {
            gptclk = (Double) inputCClock.getValue();
        } else {
            gptclk = (Double) inputAClock.getValue();
        }
        gptclk = gptclk / 1000000;
        hrpwmClkFreq = df.format(gptclk);
        // The input is parsed from the formatted text so that it matches the display: 120000000
        // becomes "120.000" and 120.0.
        setInput(Double.parseDouble(hrpwmClkFreq));
    }

    @Override
    protected void calculateActualInput() {
        setActualInput(hrpwmClkFreq);
    }

    @Override
    protected void calculateRegisterValue() {
        // nothing to do
    }


}
