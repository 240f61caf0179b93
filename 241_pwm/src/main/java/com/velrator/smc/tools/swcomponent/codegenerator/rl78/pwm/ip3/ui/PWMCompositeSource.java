/*
 * Supplies the PWM settings UI for an allocatable: createCompositeInternal builds a new
 * PWMComposite under the given parent with the given style, and the allocatable goes to
 * AbstractCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PWMCompositeSource extends AbstractCompositeSource {

	public PWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PWMComposite(parent, style);
	}
}
