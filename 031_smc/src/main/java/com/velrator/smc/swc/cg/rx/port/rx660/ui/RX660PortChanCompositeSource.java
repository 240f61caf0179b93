/*
 * Factory for the channel panel: the base class holds the allocatable, and createCompositeInternal
 * returns a new RX660PortChanComposite in the given parent with the given style.
 */
package com.velrator.smc.swc.cg.rx.port.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660PortChanCompositeSource extends AbstractCompositeSource {
	
	public RX660PortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX660PortChanComposite(parent, style);
	}

}
