/*
 * Source for the RX71M checkbox composite; the Allocatable goes straight to
 * PortnCheckboxCompositeSource and the only override is the composite factory.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX71MPortnCheckboxCompositeSource.
 */
public class RX71MPortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {
	
	/**
	 * Instantiates a new checkbox composite source.
	 *
	 * @param allocatalbe Allocatable
	 */
	public RX71MPortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		// A new composite per call under the given parent; this class keeps no reference to it.
		return new RX71MPortnCheckboxComposite(parent, style);
	}

}
