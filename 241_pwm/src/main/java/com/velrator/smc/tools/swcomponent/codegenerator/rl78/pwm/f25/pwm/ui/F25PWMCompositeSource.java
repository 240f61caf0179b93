/*
 * Links the F25 PWM panel to an allocatable: the constructor hands the allocatable to the base
 * source, and createCompositeInternal builds a new F25PWMComposite with the given parent and SWT
 * style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25PWMCompositeSource extends AbstractCompositeSource {

	public F25PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25PWMComposite(parent, style);
	}

}
