/*
 * Calculates the operation clock item, which recalculates whenever the fCLK input socket changes
 * and reports only an issue; it computes no register value and no actual input.
 * registerCalculateTriggers looks up the socket and stores it in inputClock, and calculateInput
 * depends on that field, so triggers must be registered before any calculation runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * OperationClock itemValueCalculator.
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {
    private IInputSocket inputClock;
    
    @Override
    protected void registerCalculateTriggers() {
        // Registers the base class triggers before adding fCLK.
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        this.inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
        this.registerCalculateTrigger(inputClock);
    }
    
    @Override
    protected void calculateInput() {        
        // checkIssue is inherited; its result for the fCLK socket is passed to setIssue on each
        // recalculation.
        this.setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
     * #calculateActualInput()
     */
    @Override
    protected void calculateActualInput() {
    }    
}
