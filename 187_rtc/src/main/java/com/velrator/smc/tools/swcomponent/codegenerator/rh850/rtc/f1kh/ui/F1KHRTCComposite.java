package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The class is used to process detailed composite logic of RTC framework,
 * including design and update of UI widgets, regeneration and reloading.
 */
public class F1KHRTCComposite extends RTCComposite {

	/**
	 * Adds no behaviour to RTCComposite; the F1KH composite source creates this type for its
	 * widgets.
	 */
	public F1KHRTCComposite(Composite parent, int style) {
		super(parent, style);	
	}

}
