/*
 * Composite source for RX23EA bus settings. It passes the allocatable to the inherited bus
 * composite source, and when asked it builds an RX23EABUSESComposite with the given parent and
 * style.
 */
package com.velrator.smc.swc.cg.rx.buses.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.ui.BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23EABUSESCompositeSource extends BUSESCompositeSource {

	public RX23EABUSESCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23EABUSESComposite(parent, style);
	}

}
