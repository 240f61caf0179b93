package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui.RTCComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The composite of RTC among F22.
 */
public class F22RTCComposite extends RTCComposite {

	/**
	 * Instantiates a new rtc composite.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public F22RTCComposite(Composite parent, int style) {
		// The style argument is ignored; SWT.NONE is always passed to the parent.
		super(parent, SWT.NONE);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		Integer pinCount = RTCUtility.getPinCount(getAllocatable().getProject());
		// Keep this in step with the 32/24-pin check in F22RTC, so the note appears exactly when
		// fSUB is masked.
		if (pinCount == 32 || pinCount == 24) {
			lblNote.setText(Messages.note32pin);
		}
	}
}
