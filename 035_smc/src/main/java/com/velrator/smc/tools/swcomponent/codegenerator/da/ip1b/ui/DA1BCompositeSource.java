/*
 * Supplies the DA1B settings panel. It wraps an allocatable and builds a DA1BComposite on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DA1BCompositeSource extends AbstractCompositeSource {

	public DA1BCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call returns a new DA1BComposite with the given parent and style, so nothing is reused
	 * between calls.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new DA1BComposite(parent, style);
	}

}
