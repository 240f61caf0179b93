/*
 * Composite source that keeps PortnCheckboxCompositeSource unchanged except for building
 * RX66TPortnCheckboxComposite widgets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TPortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

	public RX66TPortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new checkbox composite under the given parent and style each time it is called.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TPortnCheckboxComposite(parent, style);
	}

}
