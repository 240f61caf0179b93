/*
 * Panel source for the RX71M DMAC, built on the shared DMACA source; its factory method creates an
 * RX71M panel, and the RX66T source overrides it to create its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.ui.DMACACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MDMACCompositeSource extends DMACACompositeSource {

	public RX71MDMACCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX71MDMACComposite(parent, style);
	}
}
