/*
 * Lets the shared RSPICompositeSource logic build the RX66T RSPI composite. Only
 * createCompositeInternal is overridden, returning an RX66TRSPIComposite for the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Override createCompositeInternal function to return RX66TRSPIComposite class
 */
 public class RX66TRSPICompositeSource extends RSPICompositeSource {
	
	public RX66TRSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {		
		return new RX66TRSPIComposite(parent, style);
	}
}
