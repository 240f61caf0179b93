/*
 * Settings composite for the F23/F24 RTC. Once the shared RTCComposite layout is built, it
 * replaces the note label text on 32-pin devices.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f23f24.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui.RTCComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The composite of RTC among F23/F24.
 */
public class F23F24RTCComposite extends RTCComposite {

	/**
	 * Instantiates a new rtc composite.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public F23F24RTCComposite(Composite parent, int style) {
		// The style argument is ignored, and the parent always receives SWT.NONE.
		super(parent, SWT.NONE);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// The project is reached through the allocator's context, and its platform pin count is
		// read again on each UI initialization.
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		int pinCount = RTCUtility.getPinCount(smcProject);
		if (pinCount == 32) {
			lblNote.setText(Messages.note32pin);
		}
	}
}
