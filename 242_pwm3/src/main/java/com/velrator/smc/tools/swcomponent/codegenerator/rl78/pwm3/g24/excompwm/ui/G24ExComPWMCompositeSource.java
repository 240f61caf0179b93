/*
 * Composite source for the G24 extended complementary PWM component: the superclass keeps the
 * allocatable, and each request builds a new G24ExComPWMComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24ExComPWMCompositeSource extends AbstractCompositeSource {

	public G24ExComPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G24ExComPWMComposite(parent, style);
	}
}
