/*
 * Supplies the composite source for a port allocatable: the constructor hands the allocatable to
 * the superclass, and createCompositeInternal builds a PortComposite on the given parent with the
 * given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The PortCompositeSource class represents the source of port composite
 */
public class PortCompositeSource extends AbstractCompositeSource {
	public PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new PortComposite(parent, style);
	}

}
