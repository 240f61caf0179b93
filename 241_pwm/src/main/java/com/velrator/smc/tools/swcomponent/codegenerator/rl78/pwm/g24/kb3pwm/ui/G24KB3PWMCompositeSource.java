/*
 * Supplies the settings page for this KB3 PWM mode: the base source is given the allocatable, and
 * the factory method below builds the page.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3pwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24KB3PWMCompositeSource extends AbstractCompositeSource {

	public G24KB3PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	/**
	 * A new G24KB3PWMComposite is built on each call, with the given parent and SWT style passed
	 * through.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G24KB3PWMComposite(parent, style);
	}

}
