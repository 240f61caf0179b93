/*
 * Derives the GPT count clock frequency from CountClockA and ClkSrc through
 * CalculateTmPrdReg.calculateGPTFreq, and publishes it as the item's input and shown value.
 * Trigger registration fetches the socket and option into fields that the calculate methods read.
 * calculateActualInput reuses the string that calculateInput stored, so it shows null until
 * calculateInput has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GTPClkValueCalculator 
    extends AbstractItemValueCalculator 
{
    /**
     * English symbols keep '.' as the decimal separator, so Double.parseDouble can read the
     * formatted text back.
     */
    protected DecimalFormat df =
            new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ENGLISH));
    
    /** {@inheritDoc} */
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource peers = getItem().getOption().getPeers();
        inputAClock = peers.getInputSocket("CountClockA");
        optCLKSRC = peers.getOption("ClkSrc");

        registerCalculateTrigger(inputAClock);
        registerCalculateTrigger(optCLKSRC);
    }
    
    /** {@inheritDoc} */
    protected void calculateInput() {
        double gptclk = CalculateTmPrdReg.calculateGPTFreq(inputAClock, optCLKSRC);
        gptClkFreq = df.format(gptclk);
        // Parsing the rounded text keeps the input equal to what is shown; for example, 12.34567
        // becomes 12.346.
        setInput(Double.parseDouble(gptClkFreq));
    }

    /** {@inheritDoc} */
    protected void calculateRegisterValue() {
    }
    
    /** {@inheritDoc} */
    protected void calculateActualInput() {
        setActualInput(gptClkFreq);
    }
    
    protected IInputSocket inputAClock;
    
    protected IOption optCLKSRC;

    protected String gptClkFreq;
}
