/*
 * Composite source for a single INTP#n child. Each call builds a new INTPnComposite under the
 * given parent and style, adding nothing for children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class INTPnCompositeSource extends AbstractCompositeSource {
	public INTPnCompositeSource (Allocatable allocatalbe) {
		super (allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal (Composite parent, int style) {
		return new INTPnComposite (parent, style);
	}
}
