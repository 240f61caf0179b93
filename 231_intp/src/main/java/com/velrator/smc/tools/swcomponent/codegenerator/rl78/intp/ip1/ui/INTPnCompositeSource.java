/*
 * Composite source that builds an INTPn settings panel for one INTP channel allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class INTPnCompositeSource extends AbstractCompositeSource {

	public INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Creates a new panel on each call, and the allocatable given to the constructor is not
		// passed to it here.
		return new INTPnComposite(parent, style);
	}
}
