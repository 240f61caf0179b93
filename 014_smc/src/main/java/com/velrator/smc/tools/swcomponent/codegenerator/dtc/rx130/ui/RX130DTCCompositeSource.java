/*
 * Creates the RX130 DTC settings panel. It passes the ROM size of the platform returned by the
 * inherited getPlatform, so the panel can set the upper bound of the base address. All other
 * behavior comes from the RX64M source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130DTCCompositeSource extends RX64MDTCCompositeSource {

	public RX130DTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		IPlatform info = this.getPlatform();
		
		return new RX130DTCComposite(parent, style, info.getRomSize());
	}

}
