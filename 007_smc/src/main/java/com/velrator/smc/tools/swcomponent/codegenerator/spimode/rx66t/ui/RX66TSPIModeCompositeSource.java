/*
 * Factory for the RX66T SPI mode panel. The base source is given the allocatable, and this class
 * picks the concrete panel type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TSPIModeCompositeSource extends AbstractCompositeSource {

	public RX66TSPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new mode panel on each call, so widget state is not shared between panels.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style){

		return new RX66TSPIModeComposite(parent, style);
	}
}
