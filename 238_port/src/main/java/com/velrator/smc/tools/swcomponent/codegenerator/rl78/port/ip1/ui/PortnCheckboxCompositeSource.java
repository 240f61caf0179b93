/*
 * Factory that creates a PortnCheckboxComposite for an allocatable. The constructor passes the
 * allocatable to the base class, and createCompositeInternal passes the parent and style through
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortnCheckboxCompositeSource extends AbstractCompositeSource {

	public PortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new PortnCheckboxComposite(parent, style);
	}

}
