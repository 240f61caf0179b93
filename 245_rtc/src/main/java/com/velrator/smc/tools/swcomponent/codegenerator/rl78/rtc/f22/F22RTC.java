/*
 * Configures the RTC code generator for the F22 device family by filling in the AbstractRTC hooks:
 * the settings composite, the binding id, option masking and the list of generated code. Option
 * masking depends on the pinCount field inherited from AbstractRTC. Each of the three code entries
 * takes its template from this plugin's bundle under resource/template/RL78F22.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f22.ui.F22RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RTC instance for F22.
 */
public class F22RTC extends AbstractRTC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22RTCCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return F22Constants.IP2BINDING_F22;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// On 32-pin and 24-pin devices the fSUB item of the clocksource option is masked, and any
		// other pin count leaves every item alone. F22RTCComposite shows the note32pin message for
		// the same two pin counts.
		if (this.pinCount == 32 || this.pinCount == 24) {
			Option optClockSource = optionSource.getOption("clocksource");
			optClockSource.getItem("fSUB").setMasked(true);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adds header, body and user code in that order, each bound to its own template file.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78F22/rtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78F22/rtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78F22/rtc_user.c"));
		codeSource.addCode(code);
	}

}
