/*
 * Supplies the settings page for the FIFO channel variant by creating the plain SCIFComposite;
 * RX66TSCIFAsync.initializeComposite returns this source, so the FIFO groups that
 * RX66TSCIComposite empties out are kept.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.SCIFComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TSCIFAsyncCompositeSource extends AbstractCompositeSource {

	public RX66TSCIFAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SCIFComposite(parent, style);
	}

}
