/*
 * Factory that binds an Allocatable to this device's PWM panel; each createCompositeInternal call
 * builds a new RX24TPWMComposite with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TPWMCompositeSource extends AbstractCompositeSource {

	public RX24TPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX24TPWMComposite(parent, style);
	}

}
