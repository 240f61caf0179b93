/*
 * Builds the TAUJ input-signal-width panel. After the base layout, grpInputSetting and
 * grpInpSetting are always disposed, and groupInputSetting survives only when both channel levels
 * are "2" or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJInputSignalWidthComposite extends InputSignalWidthComposite {

	/**
	 * Constructor
	 * 
	 */
	public C1MTAUJInputSignalWidthComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Function for UI initialization
	 */
	@Override
	protected void initializeUI() {
		/** Call initializeUI in base class */
		super.initializeUI();

		grpInputSetting.dispose();
		grpInpSetting.dispose();

		String channelNOint0 = getAllocatable()
				.getChannel(ChannelLevel.Level0);
		String channelNOint1 = getAllocatable()
				.getChannel(ChannelLevel.Level1);

		// For example, level 0 "3" with level 1 "2" keeps the group, while level 0 "3" with level
		// 1 "0", or any level 0 of "1", disposes it.
		if ("2".equals(channelNOint0) || "3".equals(channelNOint0)) {
			if (("2".equals(channelNOint1) || "3".equals(channelNOint1))) {
				// Keep the input setting group
			} else {
				groupInputSetting.dispose();
			}
		} else {
			groupInputSetting.dispose();
		}
	}
}
