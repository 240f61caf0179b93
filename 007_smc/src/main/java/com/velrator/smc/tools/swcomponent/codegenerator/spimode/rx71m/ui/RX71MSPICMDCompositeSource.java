/*
 * Factory for the RX71M SPI command panel. It passes the allocatable to the base source and picks
 * the concrete panel class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MSPICMDCompositeSource extends AbstractCompositeSource {

	public RX71MSPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Creates a new command panel with the given parent and style on each call.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new RX71MSPICMDComposite(parent, style);
	}
}
