/*
 * Reuses RTCCompositeSource for the U2C variant, changing only which panel it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CRTCCompositeSource extends RTCCompositeSource{

	public U2CRTCCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Overrides the parent's panel factory so that this source yields a U2CRTCComposite, with the
	 * parent and style passed through unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CRTCComposite(parent, style);
	}
}
