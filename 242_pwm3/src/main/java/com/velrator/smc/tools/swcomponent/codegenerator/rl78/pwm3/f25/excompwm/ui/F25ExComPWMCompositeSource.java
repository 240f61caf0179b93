/*
 * Supplies the extended complementary PWM panel for an allocatable: the base source keeps the
 * allocatable, and the factory method below builds the panel with its blanked message labels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25ExComPWMCompositeSource extends AbstractCompositeSource {
	
	public F25ExComPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Called with the SWT parent and style bits, which are passed straight to the panel
	 * constructor.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25ExComPWMComposite(parent, style);
	}
}
