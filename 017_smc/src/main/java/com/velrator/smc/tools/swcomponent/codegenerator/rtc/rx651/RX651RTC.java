/*
 * Configures the RX651 RTC component on top of the RX64M one. It registers RX651 code templates,
 * supplies the RX651 UI source, and adjusts options and tags by the inherited pinCount. On 64-pin
 * packages the four capture-pin-2 options are masked and the hasEnableTimeCaputre2 tag is set to
 * "false". On any other pin count those options keep whatever the parent set, and the tag is
 * "true". The option and tag overrides call super first, so they only change entries the parent
 * has already created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m.RX64MRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx651.ui.RX651RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX651 RTC use RTC class
 * 
 */
public class RX651RTC extends RX64MRTC {

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// There is no super call, so this override registers just these three templates from the
		// RX651 folder, in the order header, body, user file.
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX651/rtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX651/rtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX651/rtc_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651RTCCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The options are masked, not removed, so they still exist in the option source but are
		// flagged by setMasked.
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
		// Keeps the tag in step with the masking above: 64 pins gives "false", while for example
		// 100 pins gives "true".
		if (64 != pinCount) {
			tag.setValue("true");
		} else {
			tag.setValue("false");
		}
	}
}
