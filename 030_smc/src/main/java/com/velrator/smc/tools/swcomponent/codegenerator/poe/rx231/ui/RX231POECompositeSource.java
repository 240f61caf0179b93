/*
 * Supplies the composite for this component: the POECompositeSource base holds the allocatable,
 * and the factory hook returns an RX231POEComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231POECompositeSource extends POECompositeSource
{

	public RX231POECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Called by the base class to build the widget; each call returns a new composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX231POEComposite(parent, style);
	}

}
