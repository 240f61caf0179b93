/*
 * Factory for PortnCheckbox2Composite: it keeps the checkbox allocatable for the base class and
 * builds the composite with the given parent and style when asked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortnCheckbox2CompositeSource extends AbstractCompositeSource {

	public PortnCheckbox2CompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PortnCheckbox2Composite(parent, style);
	}

}
