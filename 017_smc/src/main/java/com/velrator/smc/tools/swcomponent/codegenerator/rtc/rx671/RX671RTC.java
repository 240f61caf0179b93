/*
 * Configures the RX671 RTC component on top of the RX71M one. It swaps in the RX671 UI source and
 * RX671 code templates, then tunes options and tags by the inherited pinCount. For 64 pins the
 * four capture-pin-2 options are masked and hasEnableTimeCaputre2 becomes "false"; any other pin
 * count leaves those options untouched and sets the tag to "true". The option and tag overrides
 * run the parent's setup first and then adjust what it produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx671.ui.RX671RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m.RX71MRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX671 RTC use RTC class
 * 
 */
public class RX671RTC extends RX71MRTC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX671RTCCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Replaces rather than extends the parent's code list, because super is not called: only
		// the RX671 header, body and user templates are added, in that order.
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX671/rtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX671/rtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX671/rtc_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// Masking flags these entries in the option source without removing them.
		if (64 == pinCount) {
			// 64pins packages
			optionSource.getOption("enablecapturepin2").setMasked(true);
			optionSource.getOption("edgeselection2").setMasked(true);
			optionSource.getOption("enablenoisefilter2").setMasked(true);
			optionSource.getOption("noisefitlersource2").setMasked(true);
		}
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		TagBinding tag = tagSource.getTag("hasEnableTimeCaputre2");
		// Mirrors the masking rule: 64 pins gives "false", while for example 100 pins gives
		// "true".
		if (64 != pinCount) {
			tag.setValue("true");
		} else {
			tag.setValue("false");
		}
	}
}
