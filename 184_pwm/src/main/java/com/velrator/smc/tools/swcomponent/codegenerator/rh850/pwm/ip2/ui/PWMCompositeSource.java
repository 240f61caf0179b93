/*
 * Builds the ip2 PWM page for one allocatable. The constructor hands the allocatable to
 * AbstractCompositeSource, and createCompositeInternal creates the page on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the PWMComposite page of an ip2 device for one allocatable.
 */
public class PWMCompositeSource extends AbstractCompositeSource {

	public PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// PWMComposite resolves to the ip2 class in this package, not its ip1 parent, and a new
		// page is made on each call.
		return new PWMComposite(parent, style);
	}

}
