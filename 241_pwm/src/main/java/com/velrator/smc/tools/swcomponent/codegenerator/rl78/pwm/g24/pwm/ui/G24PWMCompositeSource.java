/*
 * Provides the G24 PWM settings page for an allocatable. The constructor passes the allocatable to
 * the base class. createCompositeInternal then builds a G24PWMComposite under the given parent
 * with the given SWT style.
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

public class G24PWMCompositeSource extends AbstractCompositeSource {

	public G24PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/* (non Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// This is the only place the G24 PWM composite is chosen for this source.
		return new G24PWMComposite(parent,style);
	}

}
