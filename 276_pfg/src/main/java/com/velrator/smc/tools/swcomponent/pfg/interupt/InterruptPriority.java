/*
 * Holds a plain interrupt priority level that starts at 3 and changes only through setPriority.
 * Attach, detach, changePriority and the listener methods do nothing. A changePriority call is
 * therefore not stored, and no listener is ever notified.
 */
package com.velrator.smc.tools.swcomponent.pfg.interupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IPriorityListener;

public class InterruptPriority implements IInterruptPriority {

	/**
	 * Value returned by getPriority until setPriority is called.
	 */
	private int level = 3;
	@Override
	public void attachTo(IInterruptBinding interruptBinding) {
		
	}

	@Override
	public void detachFrom(IInterruptBinding interruptBinding) {
		
	}

	@Override
	public int getPriority() {
		return this.level;
	}

	@Override
	public void setPriority(int level) {
		this.level = level;
	}

	@Override
	public void changePriority(int level) {
		
	}

	@Override
	public void addPriorityListener(IPriorityListener listener) {
		
	}

	@Override
	public void removePriorityListener(IPriorityListener listener) {
		
	}

}
