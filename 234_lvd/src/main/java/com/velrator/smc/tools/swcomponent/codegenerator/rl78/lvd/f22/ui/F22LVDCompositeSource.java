/*
 * Plugs the F22 panel into the shared LVD composite-source framework. Construction is left to the
 * parent, and only the factory method is overridden, so that the composite it creates is an
 * F22LVDComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22LVDCompositeSource  extends LVDnCompositeSource{
	
	public F22LVDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F22LVDComposite(parent, style);
	}
}
