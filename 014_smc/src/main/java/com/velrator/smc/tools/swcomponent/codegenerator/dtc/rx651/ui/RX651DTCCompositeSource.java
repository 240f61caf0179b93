/*
 * Supplies the RX651 DTC settings panel by reusing the RX64M source and changing only panel
 * creation. It passes the platform's RAM size, so the panel can decide between one and two base
 * address ranges.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651DTCCompositeSource extends RX64MDTCCompositeSource {

	public RX651DTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		IPlatform platform = getPlatform();
		return new RX651DTCComposite(parent, style, platform.getRamSize());
	}

}
