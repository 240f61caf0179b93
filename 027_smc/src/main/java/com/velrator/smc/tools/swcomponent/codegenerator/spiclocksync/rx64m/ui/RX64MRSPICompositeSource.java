/*
 * Hands the RX64M RSPI panel to the composite framework by overriding only the factory method.
 * Everything else comes from RSPICompositeSource, including how the allocatable is kept and when
 * the composite is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

/** 
 * This class is used to get the RSPIComposite.
 */ 
public class RX64MRSPICompositeSource extends RSPICompositeSource {

	public RX64MRSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX64MRSPIComposite(parent, style);
	}

}
