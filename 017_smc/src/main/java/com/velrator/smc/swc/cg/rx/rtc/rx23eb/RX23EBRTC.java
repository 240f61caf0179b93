/*
 * Keeps every RX140 setting, meaning the panel, the masked options and the priority tags, and
 * changes only the C templates, which here come from the RX23EB folder.
 */
package com.velrator.smc.swc.cg.rx.rtc.rx23eb;

import com.velrator.smc.swc.cg.rx.rtc.rx140.RX140RTC;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCPlugin;

/**
 * This class is a rtc component StandardComponent
 */
public class RX23EBRTC extends RX140RTC {

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.velrator.smc.swc.cg.rx.rtc.rx140.RX140RTC#
	 * initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.
	 * AllocatableCodeSource)
	 */ @Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// super is not called, so the RX140 templates are not registered as well; head, body and
		// user code are added in that order, each before the shared code variable is reassigned.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX23EB/rtc.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX23EB/rtc.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RX23EB/rtc_user.c"));
		codeSource.addCode(code);
	}

}
