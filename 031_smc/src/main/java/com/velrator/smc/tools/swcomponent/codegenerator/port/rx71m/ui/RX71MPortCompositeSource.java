/*
 * Source for the RX71M port composite, forwarding the Allocatable to PortCompositeSource and
 * swapping in its own composite type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MPortCompositeSource extends PortCompositeSource{

	/**
	 * Instantiates a new port composite source.
	 *
	 * @param allocatalbe Allocatable
	 */

	public RX71MPortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		// Returned as AbstractComposite, so callers see only the base type while getting the RX71M
		// subclass.
		return new RX71MPortComposite(parent, style);
	}

}
