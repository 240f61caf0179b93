/*
 * Plugs the RX66T scan-mode composite into the base source class. The allocatable goes only to the
 * superclass, and each call builds a new composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Hands the framework an RX66TCSMComposite for the given allocatable.
 */
public class RX66TCSMCompositeSource extends AbstractCompositeSource {

	public RX66TCSMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The composite receives only the parent and style, not the allocatable.
		return new RX66TCSMComposite(parent, style);
	}
}
