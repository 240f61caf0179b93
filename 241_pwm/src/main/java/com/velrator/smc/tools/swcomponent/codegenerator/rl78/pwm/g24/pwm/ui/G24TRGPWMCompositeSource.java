/*
 * Provides the G24 TRG PWM settings page. The allocatable goes to the base class, and
 * createCompositeInternal returns a G24TRGPWMComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This is a composite source for PWM component
 *
 */
public class G24TRGPWMCompositeSource extends AbstractCompositeSource {

	public G24TRGPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G24TRGPWMComposite(parent,style);
	}

}
