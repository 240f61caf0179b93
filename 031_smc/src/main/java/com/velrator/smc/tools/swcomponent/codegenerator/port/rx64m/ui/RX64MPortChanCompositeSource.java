/*
 * Supplies the channel panel for a port channel allocatable: everything comes from
 * PortChanCompositeSource except the factory step, which builds the trimmed RX64M channel panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MPortChanCompositeSource extends PortChanCompositeSource {

	public RX64MPortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new panel, in which the high drive all combo is already disposed.
		return new RX64MPortChanComposite(parent, style);		
	}

}
