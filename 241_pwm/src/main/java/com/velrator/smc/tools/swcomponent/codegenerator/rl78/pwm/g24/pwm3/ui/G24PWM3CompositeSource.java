/*
 * Composite source whose createCompositeInternal hook returns a new G24PWM3Composite for the given
 * parent and style, while the allocatable passed to the constructor goes straight to the base
 * class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24PWM3CompositeSource extends AbstractCompositeSource{

	public G24PWM3CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24PWM3Composite(parent,style);
	}

}
