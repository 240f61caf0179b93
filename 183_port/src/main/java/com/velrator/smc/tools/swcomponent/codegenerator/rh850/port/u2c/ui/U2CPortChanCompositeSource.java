/*
 * Composite source that passes the allocatable to its base class and builds the port channel UI as
 * a U2CPortChanComposite, so the extra U2C group controls appear.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CPortChanCompositeSource extends PortChanCompositeSource {

	
	public U2CPortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Called by the base source when it needs the widget; parent and style are passed through
	 * unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new U2CPortChanComposite(parent, style);
	}


}
