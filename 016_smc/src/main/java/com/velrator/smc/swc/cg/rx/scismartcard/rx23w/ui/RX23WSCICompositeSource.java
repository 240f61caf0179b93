/*
 * Builds the RX23W smart card SCI panel. It keeps the IP1B composite source's behavior and only
 * changes the factory method so that it creates an RX23WSCIComposite.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX23WSCICompositeSource extends SCICompositeSourceIP1B {

	public RX23WSCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * The parent widget and the SWT style flags are passed to the new panel unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX23WSCIComposite(parent, style);
	}

}
