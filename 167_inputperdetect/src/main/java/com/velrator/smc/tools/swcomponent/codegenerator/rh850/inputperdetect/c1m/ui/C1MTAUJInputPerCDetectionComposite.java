/*
 * Builds the base detection panel, then always disposes grpInputSetting and grpInpSetting. It
 * decides from the allocated unit and channel whether groupInputSetting survives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJInputPerCDetectionComposite extends InputPeriodCountDetectionComposite {

	public C1MTAUJInputPerCDetectionComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();

		grpInputSetting.dispose();
		grpInpSetting.dispose();

		// Level0 and Level1 are compared as exact strings, so "02" would not match "2". Unit 3
		// channel 2 keeps the group, while unit 3 channel 5 disposes it.
		String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
		String channelLevel1 = getAllocatable().getChannel(ChannelLevel.Level1);
		
		// the input setting group is kept only for units 2/3 with channels 2/3
		if("2".equals(channelLevel0) || "3".equals(channelLevel0)){
			if("2".equals(channelLevel1) || "3".equals(channelLevel1)){	
			}else{
				groupInputSetting.dispose();
			}
		}else{
			groupInputSetting.dispose();
		}
	}

}
