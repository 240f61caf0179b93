/*
 * Supplies the settings page for an allocatable by creating an RX66TSCIComposite, the
 * SCIFComposite variant whose FIFO groups are left empty; parent and style are passed to it
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TSCIAsyncCompositeSource extends AbstractCompositeSource {

	public RX66TSCIAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TSCIComposite(parent, style);
	}

}
