/*
 * Derives the generated interrupt handler name from the binding's source label and the ISR text,
 * and regenerates it when the source is renamed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.service.interrupt.InterruptSourceNameEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class InterruptHandler extends AbstractInterruptHandler
{
	private String isr;

	public InterruptHandler(String isr)
	{
		this.isr = isr;
	}

	private String createHandler()
	{
		String configurationName = getBinding().getSource().getDisplay();
		// Example: source label "cfg1" and isr "intr" give "r_cfg1_intr".
		return "r_"+configurationName+"_"+isr;
	}

	public void setISR(String isr)
	{
		this.isr = isr;
	}

	@Override
	public void attachTo(IInterruptBinding binding)
	{
		super.attachTo(binding);

		Allocatable allocatable =
			binding.getAdapter(Allocatable.class);

		// The field keeps the value rewritten by the allocatable, so later renames reuse it
		// instead of the constructor's text.
		isr = allocatable.parseChannel_temp(isr);

		setHandler(createHandler());

		// Needs the source already set on the binding, which InterruptBinding.initialize does
		// before attaching.
		binding.getSource().addNameListener(namelistener);
	}

	@Override
	public void detachFrom(IInterruptBinding binding)
	{
		super.detachFrom(binding);

		binding.getSource().removeNameListener(namelistener);
	}

	private IInterruptSourceNameListener namelistener =
		new IInterruptSourceNameListener()
	{
		public void nameChanged(InterruptSourceNameEvent event)
		{
			setHandler(createHandler());
		}
	};
}
