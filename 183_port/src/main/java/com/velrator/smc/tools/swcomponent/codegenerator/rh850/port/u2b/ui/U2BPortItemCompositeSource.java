/*
 * Connects a pin item allocatable to its U2B interface. It extends the general PortCompositeSource
 * and overrides createCompositeInternal so that the widget built is a U2BPortItemComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BPortItemCompositeSource extends PortCompositeSource {
	/**
	 * the user interface representation of a port allocatable object.
	 * 
	 * @param allocatalbe
	 */
	public U2BPortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Builds a new composite on each call, using the SWT parent and style given by the caller.
		return new U2BPortItemComposite(parent, style);
	}

}
