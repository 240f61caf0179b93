/*
 * Connects an allocatable, here a G24PWM2, to its settings panel: the constructor passes the
 * allocatable to the base source, and createCompositeInternal builds a new G24PWM2Composite with
 * the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * G24 TRG composite source
 *
 *
 */
public class G24PWM2CompositeSource extends AbstractCompositeSource {

	
	public G24PWM2CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G24PWM2Composite(parent, style);
	}

}
