/*
 * Describes the RL78F25 DTC component. It reports "DTC" as its id, name and type and supplies its
 * binding id. It also creates its DTCD and DTCH child settings, each on a level-1 channel, and
 * registers three template-driven code generators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.AbstractDTC;

public class F25DTC extends AbstractDTC
{
	public String getId()
	{
		return "DTC";
	}

	public String getName()
	{
		return "DTC";
	}

	public String getType()
	{
		return "DTC";
	}

	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.bind";
	}
	@Override
	protected void addDTCDSetting()
	{
		this.childDTCDSetting = new F25DTCD();
		// DTCD takes level-1 channel "1", while DTCH below takes "3", and each channel is set
		// before the child is added.
		this.childDTCDSetting.setChannel(ChannelLevel.Level1, "1");
		this.addChild(this.childDTCDSetting);
	}
	@Override
	protected void addDTCHSetting()
	{
		this.childDTCHSetting = new F25DTCH();
		this.childDTCHSetting.setChannel(ChannelLevel.Level1, "3");
		this.addChild(this.childDTCHSetting);
	}
	/**
	 * Registers the header, body and user C generators in that order, each bound to its RL78F25
	 * template from the DTC bundle. The body uses DTCConfigCBodyCode so that the DTC section
	 * globals are emitted.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		ICode code;
		
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F25/dtc.h"));
		codeSource.addCode(code);
		
		code = new DTCConfigCBodyCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F25/dtc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F25/dtc_user.c"));
		codeSource.addCode(code);
	}
}
