/*
 * Connects an allocatable to the RX66T LPC panel, relying on the inherited RX71M source logic and
 * differing only in the composite class it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TLPCCompositeSource extends RX71MLPCCompositeSource {
	
	public RX66TLPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns the RX66T panel, whose initializeUI trims the inherited controls.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX66TLPCComposite(parent, style);
	}

}
