/*
 * Supplies the external PWM mode panel: the base class calls createCompositeInternal, which
 * returns a new F22ExtPWMComposite built under the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22ExtPWMCompositeSource extends AbstractCompositeSource {

	public F22ExtPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		return new F22ExtPWMComposite(parent, style);
	}

}
