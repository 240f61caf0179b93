/*
 * Binds an RX113 DTC item allocatable to its settings panel. The DTCIP2 item source logic is kept,
 * and only the factory method is overridden so that it creates an RX113DTCItemComposite instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2ItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113DTCItemCompositeSource extends DTCIP2ItemCompositeSource {

	public RX113DTCItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX113DTCItemComposite(parent, style);
	}

}
