/*
 * Defines the DTC allocatable for the RL78F23/F24 family, whose id, name and type are all "DTC".
 * It attaches one DTCD child on level-1 channel "1" and one DTCH child on channel "3". It also
 * registers the generators for the three output files.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.AbstractDTC;

public class F23F24DTC extends AbstractDTC {

	public String getId() {
		return "DTC";
	}

	public String getName() {
		return "DTC";
	}

	public String getType() {
		return "DTC";
	}

	@Override
	protected void addDTCDSetting() {
		childDTCDSetting = new F23F24DTCD();
		childDTCDSetting.setChannel(ChannelLevel.Level1, "1");
		addChild(childDTCDSetting);
	}

	@Override
	protected void addDTCHSetting() {
		childDTCHSetting = new F23F24DTCH();
		childDTCHSetting.setChannel(ChannelLevel.Level1, "3");
		addChild(childDTCHSetting);
	}

	/**
	 * Registers the header, body and user code in that order, each bound to its template under
	 * resource/template/RL78F23F24. The body uses DTCConfigCBodyCode, which reads the DTCD child's
	 * options to get its section addresses.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F23F24/dtc.h"));
		codeSource.addCode(code);

		code = new DTCConfigCBodyCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F23F24/dtc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F23F24/dtc_user.c"));
		codeSource.addCode(code);

	}
}
