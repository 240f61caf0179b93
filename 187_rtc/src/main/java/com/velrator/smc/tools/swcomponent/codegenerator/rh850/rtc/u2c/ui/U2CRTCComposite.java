/*
 * Gives the U2C variant its own RTC panel type, built the same way as RTCComposite from the parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.widgets.Composite;

public class U2CRTCComposite extends RTCComposite{

	public U2CRTCComposite(Composite parent, int style) {
		super(parent, style);
	}
}
