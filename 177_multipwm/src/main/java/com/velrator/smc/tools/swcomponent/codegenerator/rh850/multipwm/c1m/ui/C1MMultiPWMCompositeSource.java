/*
 * Supplies the multi-PWM composite for an allocatable. It keeps MULTIPWMCompositeSource's
 * behaviour, and its factory hook builds a C1MMultiPWMComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.MULTIPWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MMultiPWMCompositeSource extends MULTIPWMCompositeSource {

	public C1MMultiPWMCompositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) 
	{
		return new C1MMultiPWMComposite(parent, style);
	}
}
