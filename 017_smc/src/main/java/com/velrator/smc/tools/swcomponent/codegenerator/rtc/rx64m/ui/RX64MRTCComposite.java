/*
 * RX64M RTC settings panel that adds nothing to RTCComposite; it only passes the SWT parent and
 * style through to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RTC session Composite
 * 
 */
public class RX64MRTCComposite extends RTCComposite {

	public RX64MRTCComposite(Composite parent, int style) {
		super(parent, style);
	}
}
