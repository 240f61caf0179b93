/*
 * Creates the settings panel for an allocatable. The base class calls createCompositeInternal, and
 * this version returns an F23F24ExComPWMComposite, so that panel's emptied slow-mode labels take
 * effect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24ExComPWMCompositeSource extends AbstractCompositeSource {

	public F23F24ExComPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F23F24ExComPWMComposite(parent, style);
	}
}
