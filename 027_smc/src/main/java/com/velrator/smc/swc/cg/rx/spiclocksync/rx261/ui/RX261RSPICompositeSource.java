/*
 * Supplies the RX261 settings panel to the shared RSPI composite-source machinery, which calls
 * createCompositeInternal to build the widget for an allocatable.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX261RSPICompositeSource
 * 
 */
public class RX261RSPICompositeSource extends RSPICompositeSource {
	
	public RX261RSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
		
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new panel is built on each call, with the parent and style passed through unchanged.
		return new RX261RSPIComposite(parent, style);
	}

}
