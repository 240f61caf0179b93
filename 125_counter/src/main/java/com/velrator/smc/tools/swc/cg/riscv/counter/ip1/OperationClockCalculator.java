/*
 * Validates the PCLKB input clock for the operation clock item. The socket is fetched from the
 * item's peers and made a trigger, and each recalculation stores the result of checkIssue for that
 * socket as the item's issue. Register and actual values are not computed.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClockCalculator extends AbstractItemValueCalculator {
    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();

        inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
        registerCalculateTrigger(inputClock);
    }

    protected void calculateInput() {
        setIssue(checkIssue(inputClock));
    }

    protected void calculateRegisterValue() {

    }

    protected void calculateActualInput() {

    }

}
