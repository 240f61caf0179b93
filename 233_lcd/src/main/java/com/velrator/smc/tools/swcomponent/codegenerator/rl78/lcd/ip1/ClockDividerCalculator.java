/*
 * Computes the actual value of the clock divider item, which is the frequency of the selected
 * clock source divided by the selected divider. registerCalculateTriggers fetches the clock source
 * and divider options and the fMAIN, fSXR and fIL input sockets from the item's peers, stores them
 * in fields and registers each one as a trigger. calculateActualInput reads those fields, so
 * registration must happen first. The input and register-value steps do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * This calculator calculates the value for divider.
 *
 */
public class ClockDividerCalculator extends AbstractItemValueCalculator {

    /** The operation clock. */
    private IOption operationClock;
    
    /** The frequency divider. */
    private IOption freqDivider;
    
    // Input Socket
    /** The fMAIN input socket. */
    private IInputSocket fMAIN;
    
    /** The fSXR input socket. */
    private IInputSocket fSXR;
    
    /** The fIL input socket. */
    private IInputSocket fIL;
    
    /**
     * Register calculate trigger.
     */
    @Override
    protected void registerCalculateTriggers() {
        // Keeps the base class's own triggers before adding this calculator's five.
        super.registerCalculateTriggers();
        // get allocatable peer option interface
        IAllocatableOptionSource optionSource =
                this.getItem().getOption().getPeers();
        
        this.operationClock = optionSource.getOption(
                IP1Constants.OPTCLOCKSOURCE);
        this.registerCalculateTrigger(this.operationClock);
        
        this.freqDivider = optionSource.getOption(IP1Constants.OPTFRAMEDIV);
        this.registerCalculateTrigger(this.freqDivider);
        
        this.fMAIN = optionSource.getInputSocket(
                IP1Constants.INPUTSOCKET_FMAIN);
        this.registerCalculateTrigger(this.fMAIN);
        
        this.fSXR = optionSource.getInputSocket(
                IP1Constants.INPUTSOCKET_FSXR);
        this.registerCalculateTrigger(this.fSXR);
        
        this.fIL = optionSource.getInputSocket(
                IP1Constants.INPUTSOCKET_FIL);
        this.registerCalculateTrigger(this.fIL);
    }

    /**
     * Calculate input.
     */
    @Override
    protected void calculateInput() {
        
    }

    /**
     * Calculate register value.
     */
    @Override
    protected void calculateRegisterValue() {
        
    }
    
    /**
     * Calculate actual value.
     */
    @Override
    protected void calculateActualInput() {
        double clock = this.getOperationClockValue();
        // The divider input is parsed as a double, so non-numeric text throws
        // NumberFormatException. A divider of 0 gives Infinity, or NaN when the clock is also 0,
        // instead of an exception.
        double divide =
                Double.parseDouble(this.freqDivider.getSelection().getInput());
        double actualInput = clock / divide;
        
        // Example: an fSXR of 32768 with divider 4 gives 8192.0, which is passed to doubleToString
        // with HALF_UP and 3.
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }
    
    /**
     * Get operation clock value.
     * @return the frequency of the selected clock source, or 0 if none matches.
     */
    private double getOperationClockValue() {
        double clock = 0.0;
        
        // The selection id picks the socket to read. An id matching none of the three items leaves
        // the clock at 0.0, so the actual value becomes 0.
        switch (operationClock.getSelection().getId()) {
        
        case IP1Constants.ITEM_FSXR:
            // Cast and unboxed, so the socket value must be a non-null Double, or a
            // ClassCastException or NullPointerException follows.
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
