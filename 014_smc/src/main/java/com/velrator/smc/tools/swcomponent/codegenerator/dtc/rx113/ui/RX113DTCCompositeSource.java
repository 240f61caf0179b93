/*
 * Links an RX113 DTC allocatable to its settings panel. The DTCIP2 source logic is kept, and only
 * the factory method is overridden so that it builds an RX113DTCComposite with the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2CompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113DTCCompositeSource extends DTCIP2CompositeSource {

	public RX113DTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		return new RX113DTCComposite(parent, style);
	}

}
