/*
 * Builds the RX231 port panel for an allocatable: the constructor passes the allocatable to the
 * inherited source, and createCompositeInternal is the only step replaced, returning a new
 * RX231PortComposite for the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231PortCompositeSource extends PortCompositeSource {

	public RX231PortCompositeSource(Allocatable atlocatable) {
		super(atlocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX231PortComposite(parent, style);
	}
}
