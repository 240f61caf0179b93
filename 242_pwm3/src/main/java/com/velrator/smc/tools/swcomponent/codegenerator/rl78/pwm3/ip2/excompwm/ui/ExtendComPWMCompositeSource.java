/*
 * Supplies the settings UI for one allocatable: the allocatable goes to the base source, and
 * createCompositeInternal builds an ExtendComPWMComposite on the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Refer to ExtendComPWMComposite
 *
 */
public class ExtendComPWMCompositeSource extends AbstractCompositeSource {
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call makes a new composite; nothing is cached here.
		return new ExtendComPWMComposite(parent, style);
	}

	public ExtendComPWMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
