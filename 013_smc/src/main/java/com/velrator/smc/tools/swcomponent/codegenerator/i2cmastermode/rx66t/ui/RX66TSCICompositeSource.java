/*
 * Panel factory for this target's SCI component. It extends the generic abstract source directly
 * and adds only the panel type it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TSCICompositeSource extends AbstractCompositeSource{

	public RX66TSCICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Builds a new SCI panel each time the inherited source asks for one.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TSCIComposite(parent, style);
	}
}
