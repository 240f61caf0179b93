package com.velrator.smc.tools.swcomponent.qe.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptBinding;
import com.velrator.smc.service.interrupt.InterruptServiceEvent;

/**
 * Interrupt binding of a QE configuration's model. Its id is its function id, and it offers no
 * adapters.
 */
public class InterruptBinding extends AbstractInterruptBinding {

	@Override
	public String getId() {
		return getFunctionId();
	}

	@Override
	public void interruptServiceEvent(InterruptServiceEvent event) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
