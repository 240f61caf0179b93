/*
 * Supplies the UI for F25 IICA master settings. It inherits everything from
 * IICAmasterCompositeSource except the factory, which builds an F25IICAComposite with the caller's
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25IICACompositeSource extends IICAmasterCompositeSource 
{
	
	public F25IICACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25IICAComposite(parent, style);
	}
	

}
