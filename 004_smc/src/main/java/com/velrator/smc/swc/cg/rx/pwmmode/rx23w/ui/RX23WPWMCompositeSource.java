/*
 * Factory that binds an Allocatable to this device's PWM panel; each createCompositeInternal call
 * builds a new RX23WPWMComposite with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23WPWMCompositeSource extends AbstractCompositeSource {

	public RX23WPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23WPWMComposite(parent, style);
	}
}
