package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g24.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite for RTC of G24
 *
 */
public class G24RTCComposite extends RTCComposite {
	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public G24RTCComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
	}

	@Override
	protected void initRtcClkSettingUI() {
		// Super runs first so btn1HzEnable exists before it is disposed.
		super.initRtcClkSettingUI();
		
		/* Check pin number */
		ISMCProject smcProject = this.getAllocatable().getAllocator()
				.cloneAllocator().getContext().getProject();
		// The pin count is read again from the project here, not taken from AbstractRTC.pinCount.
		// Keep the below-30 check equal to the one in G24RTC.
		int pinCount = RTCUtility.getPinCount(smcProject);
		if(pinCount < 30) {
			//remove checkBox 1Hz
			btn1HzEnable.dispose();
		}
	}

}
