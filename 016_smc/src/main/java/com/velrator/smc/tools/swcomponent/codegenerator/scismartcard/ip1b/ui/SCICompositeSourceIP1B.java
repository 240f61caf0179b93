/*
 * Passes the allocatable to the base source and creates an SCICompositeIP1B panel when asked for
 * one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SCICompositeSourceIP1B extends AbstractCompositeSource {

	public SCICompositeSourceIP1B(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new panel with the given parent and SWT style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SCICompositeIP1B(parent, style);
	}

}
