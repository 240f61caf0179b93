/*
 * Configures the RTC component for one device variant and turns time capture off, starting from
 * the parent's setup. Every capture option for pins 0 to 2 is masked. The time-capture tag is
 * forced to false. The parent's clearing of the register-access tags is skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx113.ui.RX113RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231.RX231RTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX113RTC extends RX231RTC {

	/**
	 * disableOption compares each option id with these ids. This list covers capture pins 0 to 2,
	 * while the parent list covers only pin 2.
	 */
	protected String[] disOpts = { "enablecapturepin0",
			"enablecapturepin1", "enablecapturepin2",
			"edgeselection0", "edgeselection1", "edgeselection2",
			"enablenoisefilter0", "enablenoisefilter1",
			"enablenoisefilter2", "noisefitlersource0",
			"noisefitlersource1", "noisefitlersource2" };

	protected AbstractCompositeSource initializeComposite() {
		return new RX113RTCCompositeSource(this);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// Set after super so this value overrides whatever the parent assigned.
		TagBinding tag = tagSource.getTag("hasEnableTimeCapture");
		tag.setValue("false");
	}

	@Override
	protected void updateTagValueAddition(AllocatableTagSource tagSource) {
	}

	@Override
	protected void disableDeviceOpt(Option option) {
		// Replaces the parent's pin-count check, so these options are masked on every device, not
		// only on non-100-pin ones.
		disableOption(option, disOpts);
	}
}
