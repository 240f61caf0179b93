/*
 * Builds the RX231 per-pin panel for an allocatable: the constructor passes the allocatable to the
 * inherited source, and createCompositeInternal is the only step replaced, returning a new
 * RX231PortItemComposite for the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231PortItemCompositeSource extends PortItemCompositeSource {

	public RX231PortItemCompositeSource(Allocatable atlocatable) {
		super(atlocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX231PortItemComposite(parent, style);
	}
}
