/*
 * Builds the kernel editor's widget: createComposite delegates to createCompositeInternal, which
 * makes a new RXKernelComposite with the given parent and style. The allocatable given to the
 * constructor is only handed to the superclass.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RXKernelCompositeSource extends AbstractCompositeSource
{

	public RXKernelCompositeSource(AbstractAllocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	public Composite createComposite(Composite parent, int style)
	{
		// The widget type is picked in the overridable internal factory, and its result is
		// returned unchanged.
		AbstractComposite composite = createCompositeInternal(parent, style);

		return composite;
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RXKernelComposite(parent, style);
	}

}
