/*
 * Computes the LCD frame frequency and flags it when it falls outside the allowed range. The
 * computation takes the selected clock source frequency, divides it by the divider input, then
 * divides again by a bias count: 2 in static display mode, otherwise the time-slice/bias input.
 * registerCalculateTriggers fills the option and socket fields that calculateInput later reads.
 * calculateInput stores the result in the frequency field, sets it as the input, and sets or
 * clears an OutRangeIssue. calculateActualInput then formats that stored value, so it relies on
 * calculateInput having run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

/**
 * This calculator calculates the value for item Frequency.
 *
 */
public class FrameFreqCalculator extends AbstractItemValueCalculator {

    // Input Socket
    /** The fMAIN input socket. */
    private IInputSocket fMAIN;
    
    /** The fSXR input socket. */
    private IInputSocket fSXR;
    
    /** The fIL input socket. */
    private IInputSocket fIL;
    
    /** The operation clock. */
    private IOption operationClock;
    
    /** The frequency divider. */
    private IOption freqDivider;
    
    /** The opt display mode. */
    protected IOption optDisplayMode;
    
    /** The opt time slice. */
    protected IOption optTimeSlice;
    
    /** The opt drive mode. */
    protected IOption optDriveMode;
    
    /** The frequency min. */
    protected Double frequencyMin = Double.valueOf(24);
    
    /** The frequency max. */
    protected Double frequencyMax = Double.valueOf(128);
    
    /** The frequency. */
    protected Double frequency;
    
    /**
     * Register calculate trigger.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        // get allocatable peer option interface
        IAllocatableOptionSource optionSource =
                this.getItem().getOption().getPeers();
        
        // Looked up from the same peers as the other options, so every field is set before any
        // calculation reads it.
        this.freqDivider = optionSource.getOption(
                IP1Constants.OPTFRAMEDIV);
        this.registerCalculateTrigger(this.freqDivider);

        // Register clock source/frequency divider
        this.operationClock = optionSource.getOption(
                IP1Constants.OPTCLOCKSOURCE);
        this.registerCalculateTrigger(this.operationClock);
        
        // Register input sockets
        this.fMAIN = optionSource.getInputSocket(
                IP1Constants.INPUTSOCKET_FMAIN);
        this.registerCalculateTrigger(this.fMAIN);
        
        this.fSXR = optionSource.getInputSocket(
                IP1Constants.INPUTSOCKET_FSXR);
        this.registerCalculateTrigger(this.fSXR);
        
        this.fIL = optionSource.getInputSocket(
                IP1Constants.INPUTSOCKET_FIL);
        this.registerCalculateTrigger(this.fIL);
        
        this.optDisplayMode = optionSource.getOption(IP1Constants.OPTDISPLAYMODE);
        this.registerCalculateTrigger(this.optDisplayMode);
        
        this.optTimeSlice = optionSource.getOption(IP1Constants.OPTSLICE);
        this.registerCalculateTrigger(this.optTimeSlice);
        
        this.optDriveMode = optionSource.getOption(IP1Constants.OPTDRIVEVOL);
        this.registerCalculateTrigger(this.optDriveMode);

    }

    /**
     * Calculate input.
     */
    @Override
    protected void calculateInput() {
        double inputValue = this.getOperationClockValue();
        double divide =
                Double.parseDouble(this.freqDivider.getSelection().getInput());
        
        double biasNum = 0.0;
        // Static display mode divides by a fixed 2. Any other mode uses the time-slice/bias
        // selection's input, which must parse as a double.
        if (optDisplayMode.isActive(IP1Constants.ITEMSTATIC)) {
            biasNum = 2.0;
        } else {
            biasNum = Double.parseDouble(optTimeSlice.getSelection().getInput());
        }

        // Example: fSXR at 32768 with divider 64 and time-slice input 4 gives 512 here and 128 on
        // the next line.
        double lcdClock = inputValue / divide;

        this.frequency = lcdClock / biasNum;

        // Both bounds are rounded to three decimals through an English-locale string, so a dot is
        // always the decimal separator. A value equal to a bound counts as in range, so the 128.0
        // from the example above passes.
        if (frequency < Double
                .parseDouble(String.format(Locale.ENGLISH, "%.3f", //$NON-NLS-1$
                        this.frequencyMin))
                || frequency > Double.parseDouble(
                    String.format(Locale.ENGLISH, "%.3f", //$NON-NLS-1$
                            this.frequencyMax))) {
            OutRangeIssue issue = new OutRangeIssue();
            // The range text gives the maximum first, then the minimum, each with Hz appended; the
            // defaults give 128.0Hz and 24.0Hz.
            issue.setRange(this.frequencyMax + "Hz", this.frequencyMin + "Hz"); //$NON-NLS-1$ //$NON-NLS-2$
            this.setIssue(issue);
            // The input is still set when the value is out of range, so the computed frequency is
            // shown alongside the issue.
            this.setInput(Double.parseDouble(
                    String.format(Locale.ENGLISH, "%.3f", //$NON-NLS-1$
                            frequency)));
        } else {
            this.setInput(Double.parseDouble(
                    String.format(Locale.ENGLISH, "%.3f", //$NON-NLS-1$
                            frequency)));
            // Clearing the issue removes one left by an earlier out-of-range calculation.
            this.setIssue(null);
            
        }
    }

    /**
     * Calculate register value.
     */
    @Override
    protected void calculateRegisterValue() {
        
    }

    /**
     * Calculate actual input.
     */
    @Override
    protected void calculateActualInput() {
        // Formats the frequency stored by the last calculateInput call to three decimals. The
        // field is null until that method has run once.
        this.setActualInput(String.format(Locale.ENGLISH, "%.3f", this.frequency));
    }
    
    /**
     * Get operation clock value.
     * @return the frequency of the selected clock source, or 0 if none matches.
     */
    private double getOperationClockValue() {
        double clock = 0.0;
        
        // Same mapping as in ClockDividerCalculator. An unmatched id leaves 0.0, which makes the
        // frequency 0 and so below the minimum, raising the out-of-range issue.
        switch (operationClock.getSelection().getId()) {
        
        case IP1Constants.ITEM_FSXR:
            clock = (Double) this.fSXR.getValue();
            break;
            
        case IP1Constants.ITEM_FIL:
            clock = (Double) this.fIL.getValue();
            break;
            
        case IP1Constants.ITEM_FMAIN:
            clock = (Double) this.fMAIN.getValue();
            break;
            
        default:
            break;
        }
        return clock;
    }

}
