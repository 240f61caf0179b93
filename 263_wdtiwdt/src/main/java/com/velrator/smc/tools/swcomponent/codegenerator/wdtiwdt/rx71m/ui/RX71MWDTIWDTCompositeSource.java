/*
 * Supplies the RX71M watchdog composite through the inherited composite source. The only change is
 * which composite class the factory method creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.ui.RX64MWDTIWDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MWDTIWDTCompositeSource extends RX64MWDTIWDTCompositeSource {

	public RX71MWDTIWDTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new RX71MWDTIWDTComposite for the given parent and style; nothing is
		// cached here.
		return new RX71MWDTIWDTComposite(parent, style);
	}
}
