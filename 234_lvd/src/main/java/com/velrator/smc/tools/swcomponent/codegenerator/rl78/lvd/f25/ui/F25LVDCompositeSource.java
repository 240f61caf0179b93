/*
 * Factory that passes the allocatable to the inherited LVD composite source and builds the
 * channel-aware F25LVDComposite in place of the inherited panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25LVDCompositeSource extends LVDnCompositeSource {

	public F25LVDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25LVDComposite(parent, style);
	}

}
