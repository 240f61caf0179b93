/*
 * Provides the port enable checkbox panel by passing the Allocatable to the composite-source base
 * and building a PortnCheckboxComposite in its factory override.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortnCheckboxCompositeSource extends
		AbstractCompositeSource {

	public PortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds a new composite on each call, under the given parent with the given style.
		return new PortnCheckboxComposite(parent, style);
	}

}
