/*
 * Composite source that supplies the settings panel for RX113, and for RX111 through its subclass.
 * It hands the Allocatable to AbstractCompositeSource. When a panel is requested, it creates an
 * RX113SCIAsyncComposite under the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113SCIAsyncCompositeSource extends AbstractCompositeSource {

	public RX113SCIAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new panel is created on every call; no instance is cached here.
		AbstractComposite sciasyncComposite = new RX113SCIAsyncComposite(parent, style);
		return sciasyncComposite;
	}

}
