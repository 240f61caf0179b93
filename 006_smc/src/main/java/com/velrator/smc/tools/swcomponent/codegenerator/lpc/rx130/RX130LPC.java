/*
 * Builds on the RX113 generator but puts back the 48-pin sleep-release masking that RX113 dropped.
 * It also points code generation at the RX130 templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.RX113LPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX130LPC extends RX113LPC {
	
	@Override
	protected void maskSlpMdClk(AllocatableOptionSource options,
			IPlatform platform) {
		// Calls super first so the two counting-clock sockets stay masked. The pin-count check
		// then repeats the RX231 logic, because RX113 never calls it. With PinCount "48", the two
		// sockets and LOCO, HOCO and Main are masked. With "64", or when the property is absent,
		// only the sockets are masked.
		super.maskSlpMdClk(options, platform);
		if("48".equals(platform.getProperty("PinCount"))){
			options.getOption("ReleaseSleepModeSelect").getItem("LOCO").setMasked(true);
			options.getOption("ReleaseSleepModeSelect").getItem("HOCO").setMasked(true);
			options.getOption("ReleaseSleepModeSelect").getItem("Main").setMasked(true);
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		
		// Same head, body and user order as the parents, but read from the RX130 template folder.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX130/lpc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX130/lpc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX130/lpc_user.c"));
		codeSource.addCode(code);
	}
	
}
