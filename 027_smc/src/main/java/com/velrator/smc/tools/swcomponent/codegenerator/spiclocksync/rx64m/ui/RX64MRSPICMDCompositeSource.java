/*
 * Supplies the RX64M command panel to the composite machinery. It overrides only the factory
 * method, so every RX64M command child gets the data length rules of RX64MRSPICMDComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICMDCompositeSource;

import org.eclipse.swt.widgets.Composite;

/** 
 * This class is used to get the RSPICMDComposite.
 */ 
public class RX64MRSPICMDCompositeSource extends RSPICMDCompositeSource {

	public RX64MRSPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX64MRSPICMDComposite(parent, style);
	}
}
