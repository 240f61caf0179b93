/*
 * Links the F25 slave to its panel: the ip1 layout source keeps the allocatable, and when asked to
 * build the UI this override returns an F25IICAComposite made with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1.ui.IICAslaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class F25IICACompositeSource extends IICAslaveLayoutSource {

	public F25IICACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25IICAComposite(parent, style);
	}
}
