package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of the F1KH TAUJ period count detection: the common panel without the replace
 * input, TAUD input and noise filter groups (the TAUJ setting has none of their options); the
 * TAUJTTIN selection stays on channels 2 and 3 only, where the pin depends on it.
 */
public class F1KHTAUJInputPeriodCountCompositeSource extends InputPeriodCountDetectionCompositeSource {

	public F1KHTAUJInputPeriodCountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new InputPeriodCountDetectionComposite(parent, style) {
			@Override
			protected void initializeUI() {
				super.initializeUI();
				grpInputSetting.dispose();
				grpInpSetting.dispose();
				grpNoiseSetting.dispose();
				String channel = getAllocatable().getChannel(ChannelLevel.Level1);
				if (!"2".equals(channel) && !"3".equals(channel)) {
					groupInputSetting.dispose();
				}
			}
		};
	}
}
