/*
 * Same rule as GTIOC0EnableOptCond, except that the MTU/GPT check reads the mtu4gpt1Select and
 * cbEnableMTIOC4AC options and expects the gpt1ab value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class GTIOC1EnableOptCond extends GTIOC0EnableOptCond
{
	@Override
	protected boolean gptMtuSetCond() {
		if (cbEnableMTIOC.isActive("check") && mtuGptSelect.isActive("gpt1ab")) {
			return true;
		}
		return false;
	}
	@Override
	protected void iniMTUGtpSet(IAllocatableOptionSource source) {
		// Used for MTIOC4A,4C / gpt1ab
		{
			mtuGptSelect = source.getOption("mtu4gpt1Select");
			cbEnableMTIOC = source.getOption("cbEnableMTIOC4AC");
		}		
	}
}
