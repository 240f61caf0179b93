/*
 * Builds the parent settings panel, then disposes its time-capture group, so the panel shows no
 * capture settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231.ui.RX231RTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX113RTCComposite extends RX231RTCComposite {
	public RX113RTCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		this.grpTimeCaptureSetting.dispose();
	}
	
	/**
	 * Left empty because the group these options would fill has been disposed.
	 */
	@Override
	protected void initTimeCaptureSettingOption(IAllocatableOptionSource options) {
	}
}
