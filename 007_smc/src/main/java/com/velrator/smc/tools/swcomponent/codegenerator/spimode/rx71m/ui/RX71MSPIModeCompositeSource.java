/*
 * Factory for the RX71M SPI mode panel. The base source is given the owning allocatable, and this
 * class supplies only the panel type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MSPIModeCompositeSource extends AbstractCompositeSource {

	public RX71MSPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new RX71M mode panel on each call, which the base source then manages.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style){

		return new RX71MSPIModeComposite(parent, style);
	}
}
