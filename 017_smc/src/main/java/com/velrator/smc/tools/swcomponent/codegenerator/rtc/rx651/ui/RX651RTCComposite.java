/*
 * RX651 RTC panel that reuses the RX64M panel and overrides only how the capture-pin-2 section is
 * set up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m.ui.RX64MRTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RTC session Composite
 * 
 */
public class RX651RTCComposite extends RX64MRTCComposite {

	public RX651RTCComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * initialize Time Capture 2 UI setting
	 */
	@Override
	protected void initTimeCapture2UI() {
		// The capture-pin-2 settings are built only when the allocatable's option source holds an
		// "enablecapturepin2" option; if getOption returns null, the section is skipped.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("enablecapturepin2") != null) {
			initTimeCaptureSetting2();
		}
	}

}
