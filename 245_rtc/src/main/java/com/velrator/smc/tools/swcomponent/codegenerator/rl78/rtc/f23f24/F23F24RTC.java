/*
 * Configures the RTC code generator for the F23/F24 device family through the AbstractRTC hooks.
 * It differs from the F22 setup only in its binding id, the pin count that triggers masking, and
 * the RL78F23F24 template folder. The binding id is written inline here rather than taken from a
 * constants class, so any change to it must be made in this method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f23f24.ui.F23F24RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RTC instance for F23/F24
 * 
 */
public class F23F24RTC extends AbstractRTC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24RTCCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.f23f24";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Only a 32-pin device masks the fSUB clock source item, while 24-pin parts keep it,
		// unlike on F22. F23F24RTCComposite shows the 32-pin note under the same test.
		if (this.pinCount == 32) {
			Option optClockSource = optionSource.getOption("clocksource");
			optClockSource.getItem("fSUB").setMasked(true);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers header, body and user code in that order, and getEntry resolves each path
		// inside the plugin bundle.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78F23F24/rtc.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78F23F24/rtc.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78F23F24/rtc_user.c"));
		codeSource.addCode(code);
	}

}
