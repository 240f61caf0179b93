/*
 * Supplies the composite for a port channel: the base class keeps the allocatable, and
 * createCompositeInternal builds a new PortChanComposite in the given parent with the given style
 * on each call.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortChanCompositeSource extends AbstractCompositeSource {

	public PortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PortChanComposite(parent, style);
	}
}
