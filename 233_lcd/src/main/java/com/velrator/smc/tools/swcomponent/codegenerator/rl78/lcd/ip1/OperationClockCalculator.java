package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This calculator calculates the issue for option Operation Clock.
 *
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

    /** The clock source. */
    private IOption clockSource;
    
    /** The fSXR input socket. */
    private IInputSocket fSXR;
    
    /** The fIL input socket. */
    private IInputSocket fIL;
    
    /** The fMAIN input socket. */
    private IInputSocket fMAIN;
    
    /**
     * Register calculate trigger.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source =
                this.getItem().getOption().getPeers();
        // Input Socket fsxr
        this.fSXR = source.getInputSocket(IP1Constants.INPUTSOCKET_FSXR);
        // Each socket is a trigger, so a change to the selected clock's value re-checks its issue.
        this.registerCalculateTrigger(this.fSXR);
        // Input Socket fil
        this.fIL = source.getInputSocket(IP1Constants.INPUTSOCKET_FIL);
        this.registerCalculateTrigger(this.fIL);
        // Input socket fmain
        this.fMAIN = source.getInputSocket(IP1Constants.INPUTSOCKET_FMAIN);
        this.registerCalculateTrigger(this.fMAIN);
        
        this.clockSource = source.getOption(IP1Constants.OPTCLOCKSOURCE);
        this.registerCalculateTrigger(this.clockSource);
    }

    /**
     * Calculate input.
     */
    @Override
    protected void calculateInput() {
        // All three sockets are checked on every run, but only the selected clock source's issue
        // is reported. An issue on an unselected clock is dropped.
        IIssue issue = this.checkIssue(this.fSXR);
        IIssue issue2 = this.checkIssue(this.fIL);
        IIssue issue3 = this.checkIssue(this.fMAIN);
        if (this.clockSource.isActive(IP1Constants.ITEM_FSXR)) {
            this.setIssue(issue);
        } else  if (this.clockSource.isActive(IP1Constants.ITEM_FIL)) {
            this.setIssue(issue2);
        } else if (this.clockSource.isActive(IP1Constants.ITEM_FMAIN)) {
            this.setIssue(issue3);
        } else {
            // When no known clock source is selected, any earlier issue is cleared.
            this.setIssue(null);
        }
    }

    /**
     * Calculate register value.
     */
    @Override
    protected void calculateRegisterValue() {
        // Nothing to do

    }

    /**
     * Calculate actual input.
     */
    @Override
    protected void calculateActualInput() {
        // Nothing to do
        
    }
}
