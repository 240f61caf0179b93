/*
 * Supplies the panel for an allocatable SCI smart card channel by overriding the composite factory
 * of its base source. The base class still receives the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeSourceIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX66TSCICompositeSource extends SCICompositeSourceIP1B {

	public RX66TSCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		// Each call builds a new panel that carries the extra GSM normal-mode label.
		return new RX66TSCIComposite(parent,style);
	}
	
}
