/*
 * Supplies the RX23T POE composite. The base holds the allocatable, and the factory hook creates a
 * new RX23TPOEComposite for each parent widget and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * CompositeSource of POE component
 */
public class RX23TPOECompositeSource extends POECompositeSource
{

	public RX23TPOECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	/**
	 * Overrides the base hook so the RX23T layout is used.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		return new RX23TPOEComposite(parent, style);
	}

}
