/*
 * Watches the PCLKB input socket, and each time the input step runs it records checkIssue's result
 * for that socket as this item's issue. The register and actual-input steps do nothing.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * This class checks the input clock of the operation clock for issues.
 *
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        // Register trigger for clock source.
        inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
        // inputClock is assigned only here, so calculateInput relies on trigger registration
        // having run first.
        registerCalculateTrigger(inputClock);
    }

    @Override
    protected void calculateInput() {
        setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {
    }
}
