/*
 * Composite source that supplies the RX130 settings panel. It hands the Allocatable to
 * AbstractCompositeSource. On each request it creates a new RX130SCIAsyncComposite under the given
 * parent with the given SWT style, and that panel then removes the controls its channel and pin
 * count cannot use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130SCIAsyncCompositeSource extends AbstractCompositeSource {

	public RX130SCIAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// The channel and pin checks are not made here; they run later in the panel's
		// removeUIDevice.
		AbstractComposite sciasyncComposite = new RX130SCIAsyncComposite(parent, style);
		return sciasyncComposite;
	}

}
