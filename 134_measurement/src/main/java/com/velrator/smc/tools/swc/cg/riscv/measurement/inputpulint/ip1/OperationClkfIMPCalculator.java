/*
 * Checks the fIMP clock source for the item it is attached to. It subscribes to the fIMP input
 * socket so that changes retrigger calculation, and on each input calculation it sets the item's
 * issue from the base class's check of that socket.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClkfIMPCalculator extends AbstractItemValueCalculator {

    private IInputSocket inputCkfimp;
    
    /**
     * register trigger source
     */

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem()
                .getOption().getPeers();
        inputCkfimp = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FIMP);
        // When the peers have no fIMP socket, nothing is registered and calculateInput returns
        // early, leaving the issue untouched.
        if (inputCkfimp != null) {
            registerCalculateTrigger(inputCkfimp);
        }
    }
    
    @Override
    protected void calculateInput() {
        if (inputCkfimp == null) {
            return;
        }
        
        setIssue(checkIssue(inputCkfimp));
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
