/*
 * Builds the RX231 port-channel panel for an allocatable: the constructor hands the allocatable to
 * the inherited source, and createCompositeInternal is the one step replaced, returning a new
 * RX231PortChanComposite for the given SWT parent and style each time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231PortChanCompositeSource extends PortChanCompositeSource {

	public RX231PortChanCompositeSource(Allocatable atlocatable) {
		super(atlocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX231PortChanComposite(parent, style);
	}
}
