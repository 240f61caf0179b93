/*
 * Watches the fCLK input socket and the operation clock and counting clock options. On
 * recalculation it only reports the issue that checkIssue finds for the fCLK socket; the register
 * and actual value steps do nothing. Because all three are registered as triggers, a change to any
 * of them rechecks the clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * OperationClock calculator.
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;

    private IOption operationClock;

    private IOption clockDivision;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionPeer = getItem().getOption()
                .getPeers();
        inputClock = optionPeer.getInputSocket(
        		IP2Constants.INPUTSOCKET_FCLK);
        this.registerCalculateTrigger(inputClock);
        operationClock = optionPeer.getOption(
        		IP2Constants.OPTION_OPERATION_CLOCK);
        this.registerCalculateTrigger(operationClock);
        clockDivision = optionPeer.getOption(
        		IP2Constants.OPTION_COUNTING_CLOCK);
        this.registerCalculateTrigger(clockDivision);
    }

    @Override
    protected void calculateInput() {
        // Replaces the item's issue on every recalculation with whatever the inherited checkIssue
        // returns for the fCLK socket.
        setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {
    }

}
