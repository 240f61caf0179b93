/*
 * Sets up the RX140 low power component on the IP2 base. It gives its binding id, and it masks the
 * subclock-dependent choices when the project's pin data has no XCIN function. It also registers
 * three code generators whose templates come from one folder field.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx140;

import com.velrator.smc.swc.cg.rx.lpc.ip2.AbstractLPCIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Low Power Configuration(LPC) IP2.
 * 
 */
public class RX140LPC extends AbstractLPCIP2
{
	/**
	 * Folder prefix ending in a slash. It is joined directly to file names such as lpc.h, so
	 * changing it moves all three templates.
	 */
	protected String templateFolder = "resource/template/RX140/";

	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.swc.cg.rx.lpc.ip2.rx140";
	}

	/**
	 * <ul>
	 * <b>Initialize option items of low power configuration</b>
	 * <li>Mask the "Low", "LOCO", "HOCO", "Main" in options when the subclock
	 * XCIN pin is non-existent.</li>
	 * </ul>
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// Without an XCIN pin function, the Low power mode is masked, along with the LOCO, HOCO
		// and Main sleep release sources. Otherwise the options stay as defined.
		if (null == Constants.getPinInfoEntry(getProject()).getFun("XCIN"))
		{
			Constants.maskItems(optionSource, "PowerControl", "Low");
			Constants.maskItems(optionSource, "ReleaseSleepModeSelect",
					"LOCO", "HOCO", "Main");
		}
	}

	/**
	 * <ul>
	 * <b>Add ConfigurationCHeadCode, ConfigurationCBodyCode, ConfigurationCUserCode
	 * with their templates.</b><br>
	 * </ul>
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Head, body and user code are added in that order, and each gets its own template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry(templateFolder + "lpc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry(templateFolder + "lpc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry(templateFolder + "lpc_user.c"));
		codeSource.addCode(code);
	}

}
