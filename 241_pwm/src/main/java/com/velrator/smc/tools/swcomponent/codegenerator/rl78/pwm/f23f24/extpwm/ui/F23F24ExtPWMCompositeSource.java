/*
 * Factory that gives the framework the F23/F24 external PWM panel for a given allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24ExtPWMCompositeSource extends AbstractCompositeSource {

	public F23F24ExtPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Each call creates a new panel under the given parent, with the given SWT style bits.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,int style){
		return new F23F24ExtPWMComposite(parent, style);
	}

}
