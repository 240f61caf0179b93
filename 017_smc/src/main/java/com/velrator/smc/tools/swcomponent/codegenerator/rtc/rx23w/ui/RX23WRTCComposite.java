/*
 * Reuses the RX231 RTC panel for RX23W but overrides the time-capture-2 hook with an empty body,
 * so that section is never built whatever the pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231.ui.RX231RTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX23W Composite UI class.
 */
public class RX23WRTCComposite extends RX231RTCComposite {


    public RX23WRTCComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The empty body skips the RX231 pin-count check and its call to initTimeCaptureSetting2.
	 */
	@Override
	protected void initTimeCapture2UI() {
		/* do nothing */
	}

}
