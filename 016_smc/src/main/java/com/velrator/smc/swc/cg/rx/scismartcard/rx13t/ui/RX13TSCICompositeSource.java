/*
 * Plugs RX13TSCIComposite into the inherited composite source by overriding the factory method
 * that creates the composite for a given parent widget and style.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX13TSCICompositeSource extends SCICompositeSourceIP1B{

	public RX13TSCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX13TSCIComposite(parent, style);
	}
	
}
