/*
 * Composite source for the TAU PWM component that supplies G22TAUPWMComposite as its settings
 * page; everything else comes from PWMCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.PWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22TAUPWMCompositeSource extends PWMCompositeSource {
	public G22TAUPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call returns a new page on the given parent, with the given SWT style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G22TAUPWMComposite(parent, style);
	}
}
