/*
 * Composite source for the RX23EA event link model; its only job is to choose which settings
 * screen class the base source builds.
 */
package com.velrator.smc.swc.cg.elc.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EAELCCompositeSource extends ELCCompositeSource {

	public RX23EAELCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new RX23EA screen on each call from the given SWT parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23EAELCComposite(parent, style);
	}

}
