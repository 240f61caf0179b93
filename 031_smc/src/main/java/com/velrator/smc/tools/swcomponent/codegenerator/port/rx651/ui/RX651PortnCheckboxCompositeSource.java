/*
 * Builds RX651PortnCheckboxComposite panels. The allocatable goes to PortnCheckboxCompositeSource,
 * and the overridden createCompositeInternal returns the RX651 checkbox panel, passing the parent
 * widget and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

	public RX651PortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651PortnCheckboxComposite(parent, style);
	}
}
