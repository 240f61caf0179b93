/*
 * Supplies the RX671 SPI panel: the parent source keeps the allocatable, and this subclass only
 * chooses which composite class is built.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is composite source for RX671.
 * 
 */
public class RX671RSPICompositeSource extends RSPICompositeSource {

	public RX671RSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Each call builds a new RX671RSPIComposite under the given parent with the given SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX671RSPIComposite(parent, style);
	}

}
