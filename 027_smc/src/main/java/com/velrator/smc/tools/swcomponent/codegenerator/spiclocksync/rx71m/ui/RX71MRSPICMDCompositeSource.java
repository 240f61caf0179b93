/*
 * Supplies the command composite: createCompositeInternal returns a new RX71MRSPICMDComposite on
 * the given parent and style, and the constructor passes the allocatable unchanged to
 * RSPICMDCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICMDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MRSPICMDCompositeSource extends
		RSPICMDCompositeSource {

	public RX71MRSPICMDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX71MRSPICMDComposite(parent, style);
	}
}
