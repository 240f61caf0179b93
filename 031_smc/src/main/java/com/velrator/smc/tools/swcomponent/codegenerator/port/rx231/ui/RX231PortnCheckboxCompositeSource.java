/*
 * Builds the RX231 checkbox panel for an allocatable: the constructor passes the allocatable to
 * the inherited source, and createCompositeInternal is the only step replaced, returning a new
 * RX231PortnCheckboxComposite for the given SWT parent and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231PortnCheckboxCompositeSource extends
		PortnCheckboxCompositeSource {

	public RX231PortnCheckboxCompositeSource(Allocatable atlocatable) {
		super(atlocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX231PortnCheckboxComposite(parent, style);
	}
}
