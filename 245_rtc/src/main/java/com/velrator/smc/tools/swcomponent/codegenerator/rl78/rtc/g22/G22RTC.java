/*
 * Connects the G22 RTC to the shared AbstractRTC framework through three hooks.
 * initializeComposite supplies the settings UI source. getBindingId returns the ID held in
 * G22RTCConstants. initializeCode registers the header, body and user C templates from the RL78G22
 * template folder. Each template is wrapped in one ICode and added to the given code source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g22.ui.G22RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.AbstractRTC;

/**
 *
 * RTC Implementation of ip1, like initializing ui, code and so on.
 */
public class G22RTC extends AbstractRTC{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This RTC itself is passed as the allocatable that the UI source works with.
		return new G22RTCCompositeSource(this);
	}
	
	/**
	 * @return binding ID of G22 RTC
	 */
	protected String getBindingId() {
		return G22RTCConstants.RTC_IP1BINDING_G22;
	}

	/**
	 * Register the code templates of G22 RTC
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// One variable is reused for each code object, and each object is added before the next is
		// made, so all three get registered.
		ICode code;

		code = new ConfigurationCHeadCode(this);
		// The path is relative to the bundle returned by RTCUtility.getBundle.
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78G22/rtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78G22/rtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCUtility.getBundle().getEntry("resource/template/RL78G22/rtc_user.c"));
		codeSource.addCode(code);

	}
}
