/*
 * Supplies the RSPI channel composite: createCompositeInternal returns a new RX71MRSPIComposite on
 * the given parent and style, and the constructor passes the allocatable unchanged to
 * RSPICompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MRSPICompositeSource extends
		RSPICompositeSource {
	
	public RX71MRSPICompositeSource(Allocatable allocatalbe) {		
		super(allocatalbe);		
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX71MRSPIComposite(parent, style);
	}	
}
