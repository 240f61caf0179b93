/*
 * Builds the settings panel for this device group when the framework asks for one. The allocatable
 * passed in goes to the base class, and each call to createCompositeInternal returns a new panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24PWMOPACompositeSource extends AbstractCompositeSource {

	public F23F24PWMOPACompositeSource(Allocatable allocatable) {
		super(allocatable);

	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returns a new panel on every call, so one source can fill several parents.
		return new F23F24PWMOPAComposite(parent, style);
	}

}
