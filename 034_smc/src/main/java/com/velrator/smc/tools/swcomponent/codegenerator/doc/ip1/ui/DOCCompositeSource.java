/*
 * Factory that builds the DOC settings page for an allocatable; AbstractDOC creates it in
 * initializeComposite and passes itself in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DOCCompositeSource extends AbstractCompositeSource {

	public DOCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new DOCComposite under the given parent.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DOCComposite(parent, style);
	}
}
