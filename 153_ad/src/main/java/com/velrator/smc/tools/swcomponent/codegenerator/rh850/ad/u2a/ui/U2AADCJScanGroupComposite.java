package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCScanGroupComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Scan group panel that keeps the AD-Timer settings only for scan groups 3 and 4.
 */
public class U2AADCJScanGroupComposite extends AbstractADCScanGroupComposite {

	public U2AADCJScanGroupComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// Runs first so that grpAdTimerSetting exists before it may be disposed.
		super.initializeUI();

		// Dispose un-necessary UI elements by channel
		initADTimerByChannel();
	}

	/**
	 * Function: initADTimerByChannel()
	 * The function will check the channel
	 *  and remove the AD-Timer settings where the channel has none
	 */
	private void initADTimerByChannel() {

		//get channel of ScanGroup
		String scanGrpChannel = getAllocatable().getChannel(ChannelLevel.Level1);
		//channel is not 3 or 4, AD-Timer setting should be removed
		if (!(scanGrpChannel.equals("3")||scanGrpChannel.equals("4"))) {
			// The check uses the Level1 channel of the scan group, not the ADC channel.
			grpAdTimerSetting.dispose();
		}

	}
}
