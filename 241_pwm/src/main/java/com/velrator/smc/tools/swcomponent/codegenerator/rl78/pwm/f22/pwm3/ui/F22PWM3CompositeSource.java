/*
 * Factory that joins an allocatable to the PWM3 panel. The allocatable goes to the base source,
 * and each createCompositeInternal call builds a new F22PWM3Composite under the given parent with
 * the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22PWM3CompositeSource extends AbstractCompositeSource {

	public F22PWM3CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F22PWM3Composite(parent, style);
	}

}
