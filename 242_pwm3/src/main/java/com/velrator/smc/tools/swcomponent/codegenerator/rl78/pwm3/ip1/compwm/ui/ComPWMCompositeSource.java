/*
 * Supplies the settings panel for this component. The superclass keeps the allocatable, and each
 * composite it asks for is a new ComPWMComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ComPWMCompositeSource extends AbstractCompositeSource {

	public ComPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new ComPWMComposite(parent, style);
	}
}
