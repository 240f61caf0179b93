/*
 * Shows the GPT count clock frequency that CalculateTmPrdRegIP2.calculateGPTFreq derives from the
 * C clock socket and the ClkSrc option, recalculating when either changes. No register value is
 * produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GTPClkValueCalculatorIP2 extends AbstractItemValueCalculator {

    protected IInputSocket inputCClock;

    protected IOption optCLKSRC;

    protected String gptClkFreq;

    /**
     * Gives up to six decimals, drops trailing zeros, rounds half-even and uses '.' as the
     * separator.
     */
    protected DecimalFormat df = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();

        inputCClock = getPCLK(source);
        optCLKSRC = source.getOption("ClkSrc");

        registerCalculateTrigger(inputCClock);
        registerCalculateTrigger(optCLKSRC);
    }

    /**
     * Protected hook so that a subclass can take the C clock from another socket.
     */
    protected IInputSocket getPCLK(IAllocatableOptionSource source) {
        return source.getInputSocket("CountClockC");
    }

    @Override
    protected void calculateInput() {
        double gptclk = CalculateTmPrdRegIP2.calculateGPTFreq(inputCClock, optCLKSRC);
        gptClkFreq = df.format(gptclk);
        // Parsing the formatted text back makes the stored input equal the displayed text:
        // 7.5000004 becomes "7.5" and 7.5.
        setInput(Double.parseDouble(gptClkFreq));
    }

    @Override
    protected void calculateRegisterValue() {
        // nothing to do
    }

    @Override
    protected void calculateActualInput() {
        setActualInput(gptClkFreq);
    }

}
