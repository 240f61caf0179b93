/*
 * Factory that supplies a PortItemComposite, the controls for one port pin, for the allocatable
 * passed to the base source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortItemCompositeSource extends AbstractCompositeSource {

	public PortItemCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new composite under the given parent. Its options are bound later by
		// the composite's own initialize steps.
		return new PortItemComposite(parent, style);
	}

}
