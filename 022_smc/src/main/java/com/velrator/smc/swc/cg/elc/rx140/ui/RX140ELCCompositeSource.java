/*
 * Composite source for the event link model; its only job is to choose which settings screen class
 * the base source builds.
 */
package com.velrator.smc.swc.cg.elc.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140ELCCompositeSource extends ELCCompositeSource {

	public RX140ELCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new screen on each call from the given SWT parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX140ELCComposite(parent, style);
	}

}
