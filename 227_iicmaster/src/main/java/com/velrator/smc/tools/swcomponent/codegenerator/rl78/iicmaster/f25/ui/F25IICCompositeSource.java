/*
 * UI source for the F25 IIC master. It inherits IICmasterCompositeSource and overrides only the
 * factory, so every composite it creates is an F25IICComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25IICCompositeSource extends IICmasterCompositeSource {

	public F25IICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25IICComposite(parent, style);
	}

}
