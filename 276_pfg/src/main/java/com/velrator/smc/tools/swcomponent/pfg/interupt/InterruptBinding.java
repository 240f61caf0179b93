/*
 * PFG interrupt binding that owns one priority object (starting at level 3) and one handler, and
 * hands both out through getAdapter. The handler is attached to this binding in the constructor
 * and detached in deinitialize before the superclass deinitializes. Usage is taken from whichever
 * configuration was last passed to attachConfiguration. The binding id is its function id.
 */
package com.velrator.smc.tools.swcomponent.pfg.interupt;

import com.velrator.smc.service.interrupt.AbstractInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.InterruptServiceEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

public class InterruptBinding extends AbstractInterruptBinding {

	private IInterruptPriority priority = new InterruptPriority();
	private InterruptHandler handler = new InterruptHandler();
	private PFGConfiguration pfgConfiguration;
	
	public InterruptBinding() {
		handler.attachTo(this);
	}
	
	public void attachConfiguration(PFGConfiguration configuration) {
		this.pfgConfiguration = configuration;
	}
	
	/**
	 * A binding with no attached configuration always reports itself as unused.
	 */
	public boolean isUsed() {
		if (pfgConfiguration != null) {
			return pfgConfiguration.getInuse();
		}
		return false;
	}
	
	@Override
	public <T>  T getAdapter(Class<T> adapter) {
		if (adapter == IInterruptPriority.class) {
			return (T)priority;
		} else if (adapter == IInterruptHandler.class) {
			return (T)handler;
		}
		// Any other adapter type gives null, including the ISolutionProvider that the problem
		// classes ask for, so they find no solutions for this binding.
		return null;
	}

	@Override
	public void interruptServiceEvent(InterruptServiceEvent event) {
		
	}
	
	@Override
	public String getId() {
		return getFunctionId();
	}
	
	public void setHandler(String handler) {
		this.handler.setHandler(handler);
	}
	
	@Override
	public void deinitialize(IInterruptServiceEntry serviceEntry) {
		// Reverses the attach made in the constructor before the inherited deinitialization runs.
		handler.detachFrom(this);
		super.deinitialize(serviceEntry);
	}
}
