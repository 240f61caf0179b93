/*
 * Composite source that keeps the behaviour of PortCompositeSource but builds an
 * RX66TPortComposite as its widget.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TPortCompositeSource extends PortCompositeSource {

	public RX66TPortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * A new composite is created on every call, using the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TPortComposite(parent, style);
	}

}
