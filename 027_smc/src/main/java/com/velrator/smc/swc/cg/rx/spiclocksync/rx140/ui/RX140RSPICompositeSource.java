/*
 * Supplies the RX140 RSPI settings panel by overriding the RSPI composite source's factory method
 * to create an RX140RSPIComposite with the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX140RSPICompositeSource extends RSPICompositeSource {
	public RX140RSPICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX140RSPIComposite(parent, style);
	}

}
