/*
 * Factory for the L23 INTPn settings page: it passes the allocatable to the inherited source and,
 * when asked for a composite, builds the L23 layout instead of the inherited one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23INTPnCompositeSource extends INTPnCompositeSource {

	/**
	 * Default Constructor
	 */
	public L23INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Create GUI, Override for L23
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call creates a new composite under the given parent.
		return new L23INTPnComposite(parent, style);
	}
}
