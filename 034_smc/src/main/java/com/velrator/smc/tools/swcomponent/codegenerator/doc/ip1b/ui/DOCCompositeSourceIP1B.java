/*
 * Composite source that builds a DOCCompositeIP1B. AbstractDOCIP1B creates one for itself in
 * initializeComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DOCCompositeSourceIP1B extends AbstractCompositeSource {

	public DOCCompositeSourceIP1B(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Hands the parent and the SWT style flags straight to the new composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int flags) {
		return new DOCCompositeIP1B(parent, flags);
	}
}
