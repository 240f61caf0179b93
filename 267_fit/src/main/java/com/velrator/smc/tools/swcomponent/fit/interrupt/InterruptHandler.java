/*
 * Handler part that pushes a fixed ISR name into the base handler when attached. It pushes the
 * name again whenever the binding's source reports a name change, through a listener added on
 * attach and removed on detach.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.service.interrupt.InterruptSourceNameEvent;

/**
 * implement the setHandler of AbstractInterruptHandler
 *
 */
public class InterruptHandler extends AbstractInterruptHandler {
	private String isr;

	public InterruptHandler(String isr) {
		this.isr = isr;
	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		setHandler(isr);
		// Uses the source set by InterruptBinding.addTo, so the binding must already have a
		// source.
		binding.getSource().addNameListener(namelistener);
	}

	@Override
	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		binding.getSource().removeNameListener(namelistener);
	}

	/**
	 * A single field instance, so the same listener object is both added and removed.
	 */
	private IInterruptSourceNameListener namelistener = new IInterruptSourceNameListener() {
		@Override
		public void nameChanged(InterruptSourceNameEvent event) {
			setHandler(isr);
		}
	};
}
