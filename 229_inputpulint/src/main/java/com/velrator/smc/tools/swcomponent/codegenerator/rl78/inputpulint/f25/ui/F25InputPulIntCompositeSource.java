/*
 * Links an allocatable to this input-source panel: the constructor passes the allocatable to
 * AbstractCompositeSource, and createCompositeInternal builds a new F25InputPulIntComposite each
 * time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25InputPulIntCompositeSource extends AbstractCompositeSource {

	public F25InputPulIntCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// No state is kept here; each call returns a new panel for the given parent and style.
		return new F25InputPulIntComposite(parent, style);
	}

}
