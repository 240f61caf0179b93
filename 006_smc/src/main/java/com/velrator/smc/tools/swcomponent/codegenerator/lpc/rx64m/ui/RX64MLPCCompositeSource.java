/*
 * Links an allocatable to the RX64M LPC panel: the inherited LPCCompositeSource logic drives
 * creation, and this subclass only chooses which composite class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.LPCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MLPCCompositeSource extends LPCCompositeSource {
	
	public RX64MLPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Factory hook that returns the RX64M panel instead of the base one.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX64MLPCComposite(parent, style);
	}

}
