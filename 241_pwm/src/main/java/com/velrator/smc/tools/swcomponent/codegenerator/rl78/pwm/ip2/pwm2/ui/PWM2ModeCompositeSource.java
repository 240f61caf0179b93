/*
 * Supplies the settings panel for this PWM mode: the source is built from an Allocatable, and each
 * request creates a new PWM2ModeComposite under the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PWM2ModeCompositeSource extends AbstractCompositeSource {

	public PWM2ModeCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new PWM2ModeComposite(parent, style);
	}

}
