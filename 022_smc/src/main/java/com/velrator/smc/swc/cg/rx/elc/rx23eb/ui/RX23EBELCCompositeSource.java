/*
 * Composite source that RX23EBELC creates for itself; it passes the allocatable to its superclass
 * and builds a new RX23EBELCComposite on each createCompositeInternal call.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23eb.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EBELCCompositeSource extends ELCCompositeSource {
	public RX23EBELCCompositeSource(Allocatable alloc) {
		super(alloc);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		return new RX23EBELCComposite(parent, style);
	}
}
