/*
 * Supplies the widget container for the kernel editor page; both setup hooks are empty, so it adds
 * no controls or options.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RXKernelComposite extends AbstractComposite
{

	public RXKernelComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeOption()
	{

	}

	@Override
	protected void initializeComposite()
	{


	}

}
