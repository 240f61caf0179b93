/*
 * Factory that builds the RX66T SPI command panel. The base source is handed the owning
 * allocatable, and only the panel type is chosen here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TSPICMDCompositeSource extends AbstractCompositeSource {

	public RX66TSPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Called by the base source to create the widget. Each call returns a new panel under the
	 * given parent and style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new RX66TSPICMDComposite(parent, style);
	}
}
