/*
 * Supplies the PWM3 mode settings panel for an allocatable target. The constructor hands the
 * target to the base source, and the factory method builds the SWT composite when it is asked for.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PWM3ModeCompositeSource extends AbstractCompositeSource{
	public PWM3ModeCompositeSource(Allocatable target) {
		super(target);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is created on every call, using the given parent and style.
		return new PWM3ModeComposite(parent, style);
	}
	

}
