/*
 * Supplies the composite source for a single port pin: the constructor hands the allocatable to
 * the superclass, and createCompositeInternal builds a PortItemComposite on the given parent,
 * whose constructor ignores the style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The PortItemCompositeSource class represents the source of port item composite
 */
public class PortItemCompositeSource extends AbstractCompositeSource {
	public PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new PortItemComposite(parent, style);
	}
}
