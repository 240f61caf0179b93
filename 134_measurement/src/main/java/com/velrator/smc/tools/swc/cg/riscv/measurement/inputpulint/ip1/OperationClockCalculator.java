/*
 * Validates the fclk clock for its item: it subscribes to the FCLK input socket and, on each input
 * calculation, sets the item's issue from the base check of that socket. Register and actual value
 * calculations do nothing.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClockCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputClock;

    /**
     * register trigger source
     */

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        // Unlike the fIMP calculator there is no null check, so the FCLK socket must be among the
        // peers.
        inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
        registerCalculateTrigger(inputClock);
    }

    @Override
    protected void calculateInput() {
        setIssue(checkIssue(inputClock));
    }

    /**
     * calculate register value
     */
    @Override
    protected void calculateRegisterValue() {

    }

    /**
     * calculate actual value
     */
    @Override
    protected void calculateActualInput() {

    }
}
