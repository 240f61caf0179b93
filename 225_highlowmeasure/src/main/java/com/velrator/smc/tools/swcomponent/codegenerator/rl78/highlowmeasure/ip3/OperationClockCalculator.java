/*
 * Reports an issue state for the operation clock item by watching the fCLK input socket among its
 * option's peers. Only the input step does work; the register value and actual input steps are
 * empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Operation Clock
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

    /** Operation Clock Frequency*/
    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // monitor data related to this option only
        IAllocatableOptionSource peers = getItem()
                .getOption().getPeers();

        // The socket is looked up among this item's own option peers, so only the fCLK feeding
        // this option is watched.
        inputClock = peers.getInputSocket(IP3Constants.INPUTSOCKET_FCLK);
        registerCalculateTrigger(inputClock);
    }

    @Override
    protected void calculateInput() {
        // The checkIssue result for the fCLK socket becomes this item's issue.
        setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {

    }

}
