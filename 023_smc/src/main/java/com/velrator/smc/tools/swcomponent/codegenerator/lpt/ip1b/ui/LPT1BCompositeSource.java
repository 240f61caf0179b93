/*
 * Supplies the settings UI for an allocatable: when the base composite source asks for its
 * composite through createCompositeInternal, it gets a new LPT1BComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class LPT1BCompositeSource extends AbstractCompositeSource {

	public LPT1BCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new composite. Subclasses that do not override this, such as
		// RX113LPTCompositeSource, show this same composite.
		return new LPT1BComposite(parent, style);
	}

}
