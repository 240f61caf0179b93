/*
 * Connects the G23 RTC to the shared AbstractRTC framework through three hooks.
 * initializeComposite supplies the settings UI source. getBindingId returns the G23 binding ID.
 * initializeCode registers the header, body and user C templates from the RL78G23 template folder.
 * Each template is wrapped in one ICode and added to the given code source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g23.ui.G23RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.AbstractRTC;

/**
 * G23 RTC的配置
 * RTC Implementation of ip1, like initializing ui, code and so on.
 */
public class G23RTC extends AbstractRTC{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This RTC itself is passed as the allocatable that the UI source works with.
		return new G23RTCCompositeSource(this);
	}
	/**
	 * @return binding ID of G23 RTC
	 */
	protected String getBindingId() {
		// Unlike G22, the ID here is written as a string literal rather than taken from a
		// constants class.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g23";
	}

	/**
	 * Register the code templates of G23 RTC
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// One variable is reused for each code object, and each object is added before the next is
		// made, so all three get registered.
		ICode code;

		code = new ConfigurationCHeadCode(this);
		// The path is relative to the bundle returned by RTCUtility.getBundle.
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78G23/rtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78G23/rtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78G23/rtc_user.c"));
		codeSource.addCode(code);

	}
}
