/*
 * Factory that builds the F22 PWM settings panel for an allocatable. The allocatable is passed to
 * the superclass, and each request creates a new F22PWMComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22PWMCompositeSource extends AbstractCompositeSource {

	public F22PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F22PWMComposite(parent, style);
	}

}
