/*
 * Gives the framework this device group's PWMOPA panel. The allocatable goes to the base class,
 * and createCompositeInternal builds a new F25PWMOPAComposite on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25PWMOPACompositeSource extends AbstractCompositeSource {

	public F25PWMOPACompositeSource(Allocatable allocatable) {
		super(allocatable);

	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F25PWMOPAComposite(parent, style);
	}

}
