/*
 * Supplies the RX23EA RSPI settings panel by overriding the RSPI composite source's factory method
 * to create an RX23EARSPIComposite with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23EARSPICompositeSource extends RSPICompositeSource{
	public RX23EARSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23EARSPIComposite(parent, style);
	}

}
