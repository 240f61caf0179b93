/*
 * Reports any configuration issue on the counting clock that feeds this item.
 * registerCalculateTriggers finds the peers' CountingClock input socket and registers it, so a
 * change to the clock recalculates the item. calculateInput then sets the socket's issue as the
 * item's issue, so it relies on that registration having run first.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class OperationClockCalculator extends AbstractItemValueCalculator {
	/**
	 * Set only in registerCalculateTriggers, which must run before calculateInput reads it.
	 */
	private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        inputClock = optionSource.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);
    }

    @Override
    protected void calculateInput() {
    	setIssue(checkIssue(inputClock));
    }

	/**
	 * The item carries no register value or actual input, so both calculation steps do nothing.
	 */
	@Override
	protected void calculateRegisterValue() {
		
	}

	@Override
	protected void calculateActualInput() {
		
	}

}
