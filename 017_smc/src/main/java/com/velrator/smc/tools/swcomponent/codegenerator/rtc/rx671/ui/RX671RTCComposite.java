/*
 * RX671 RTC panel built on RTC2Composite instead of the RX64M panel. Its one override creates the
 * capture-pin-2 settings only when the allocatable's options include "enablecapturepin2", so if
 * getOption returns null that section is left out.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui.RTC2Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RTC session Composite
 * 
 */
public class RX671RTCComposite extends RTC2Composite {

	public RX671RTCComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * initialize Time Capture 2 UI setting
	 */
	@Override
	protected void initTimeCapture2UI() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		if (options.getOption("enablecapturepin2") != null) {
			initTimeCaptureSetting2();
		}
	}

}
