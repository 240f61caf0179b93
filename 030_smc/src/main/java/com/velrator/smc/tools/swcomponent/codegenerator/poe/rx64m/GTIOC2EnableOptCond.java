/*
 * Variant of GTIOC0EnableOptCond for GTIOC2. It uses the MTIOC4B/4D select pair with the gpt2ab
 * value and its own GPT option set (cbsoftgpt23 and the cb4 options), while the MTU-side test is
 * inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GTIOC2EnableOptCond extends GTIOC0EnableOptCond
{
	protected IOption cbsoftgpt23;
	
	protected IOption cb4Poe0;
	protected IOption cb4Poe4;
	protected IOption cb4Poe8;
	protected IOption cb4Poe10;
	
	/**
	 * Replaces the parent's GPT option set, so the cb3 fields and cbsoftgpt01 are not assigned
	 * here; the overriding gptPinCond does not read them.
	 */
	@Override
	protected void iniGptPinOpt(IAllocatableOptionSource source) {
		{
			cbsoftgpt23 = source.getOption("cbsoftgpt23");
			registerConditionTrigger(cbsoftgpt23);
			cb4Poe0 = source.getOption("cb4poe0");
			registerConditionTrigger(cb4Poe0);
			cb4Poe4 = source.getOption("cb4poe4");
			registerConditionTrigger(cb4Poe4);
			cb4Poe8 = source.getOption("cb4poe8");
			registerConditionTrigger(cb4Poe8);
			cb4Poe10 = source.getOption("cb4poe10");
			registerConditionTrigger(cb4Poe10);
		}
	}
	
	@Override
	protected boolean gptMtuSetCond() {
		if (cbEnableMTIOC.isActive("check") && mtuGptSelect.isActive("gpt2ab")) {
			return true;
		}
		return false;
	}

	/**
	 * Differs from the parent in two ways: the direct source is cbpoe11 instead of cbpoe10, and
	 * cbpoe10 rather than cbpoe11 is paired with a cb4 option. For example, cbpoe10 and cb4poe10
	 * both checked makes this true.
	 */
	@Override
	protected boolean gptPinCond() {
		boolean condGpt0 = cbstopdect.isActive("check") || cbpoe11.isActive("check") || cbsoftgpt23.isActive("check");
		boolean condAdd8Gpt = cbpoe8.isActive("check") && cb4Poe8.isActive("check");
		boolean condAdd0Gpt	= cbpoe0.isActive("check") && cb4Poe0.isActive("check");
		boolean condAdd10Gpt = cbpoe10.isActive("check") && cb4Poe10.isActive("check");
		boolean condAdd4Gpt = cbpoe4.isActive("check") && cb4Poe4.isActive("check");
		boolean cond1 = condGpt0 || condAdd8Gpt || condAdd0Gpt;

		if(cond1 || condAdd10Gpt || condAdd4Gpt){
			return true;
		}
		return false;
	}

	@Override
	protected void iniMTUGtpSet(IAllocatableOptionSource source) {
		// Used for MTIOC4B,4D / gpt2ab
		{
			mtuGptSelect = source.getOption("mtu4gpt2Select");
			cbEnableMTIOC = source.getOption("cbEnableMTIOC4BD");
		}		
	}

}
