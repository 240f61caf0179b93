/*
 * Source for the port-group checkbox composite. The constructor hands the allocatable to the
 * superclass, and createCompositeInternal builds an F25PortnCheckboxComposite with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

	public F25PortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25PortnCheckboxComposite(parent, style);
	}
}
