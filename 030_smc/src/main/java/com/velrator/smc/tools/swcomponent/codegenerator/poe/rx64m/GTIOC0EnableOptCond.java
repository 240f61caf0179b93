/*
 * Decides whether a GTIOC0 pin option is effective, based on a set of POE checkbox and select
 * options. registerConditionTriggers looks up each option by name, stores it in a field and
 * registers it as a trigger. calculateEffective then combines gptPinCond and mtuPinCond. The two
 * ini methods are hooks that the GTIOC1 and GTIOC2 subclasses override to read a different select
 * pair or a different GPT option set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GTIOC0EnableOptCond extends AbstractComplexCondition
{
	/**
	 * The option fields stay null until registerConditionTriggers runs, and the condition methods
	 * read them, so evaluation must come after registration.
	 */
	protected IOption cbsoftmtu34;
	protected IOption cbInterruptMtu34;
	protected IOption activelevelMTU34;
	protected IOption mtuGptSelect;
	protected IOption cbEnableMTIOC;

	protected IOption cb1Poe4;
	protected IOption cb1Poe8;
	protected IOption cb1Poe10;
	protected IOption cb1Poe11;
	
	protected IOption cbstopdect;
	protected IOption cbpoe10;
	protected IOption cbsoftgpt01;
	
	protected IOption cbpoe8;
	protected IOption cb3poe8;
	protected IOption cbpoe0;
	protected IOption cb3poe0;
	protected IOption cbpoe11;
	protected IOption cb3poe11;
	protected IOption cbpoe4;
	protected IOption cb3poe4;
	
	/**
	 * This condition takes no parameter, and the string is ignored.
	 */
	protected void parseParameter(String parameter) {

	}

	// Effective when the GPT pins are in use and not taken over by the MTU pins
	@Override
	protected boolean calculateEffective() {
		boolean cond1 = gptPinCond();
		boolean cond2 = mtuPinCond();
		if (cond1 && !cond2) 
			return true;
		return false;
	}

	/**
	 * True only when gptMtuSetCond holds and at least one MTU source is set. The sources are a
	 * direct check (cbpoe0, cbstopdect or cbsoftmtu34), the MTU3/4 interrupt together with its
	 * active level, or a cbpoeN option paired with its cb1 option.
	 */
	protected boolean mtuPinCond() {
		boolean condGptMtuSet = gptMtuSetCond();
		boolean condMtu = cbpoe0.isActive("check") || cbstopdect.isActive("check") || cbsoftmtu34.isActive("check");
		boolean condMtu34ActLvl = cbInterruptMtu34.isActive("check") && activelevelMTU34.isActive("check");
		boolean condAdd4Mtu = cbpoe4.isActive("check") && cb1Poe4.isActive("check");
		boolean condAdd8Mtu = cbpoe8.isActive("check") && cb1Poe8.isActive("check");
		boolean condAdd10Mtu = cbpoe10.isActive("check") && cb1Poe10.isActive("check");
		boolean condAdd11Mtu = cbpoe11.isActive("check") && cb1Poe11.isActive("check");
		boolean cond1 = condMtu || condMtu34ActLvl || condAdd4Mtu;
		boolean cond2 = condAdd8Mtu || condAdd10Mtu || condAdd11Mtu;
		if (condGptMtuSet && (cond1 || cond2)) {
			return true;
		}
		return false;
	}

	/**
	 * Subclasses override this to test their own select value (gpt1ab, gpt2ab) against the fields
	 * set by iniMTUGtpSet.
	 */
	protected boolean gptMtuSetCond() {
		if (cbEnableMTIOC.isActive("check") && mtuGptSelect.isActive("gpt0ab")) {
			return true;
		}
		return false;	
	}

	/**
	 * True when any direct GPT source is checked, or when a cbpoeN option is checked together with
	 * its cb3 partner, for N of 0, 4, 8 or 11.
	 */
	protected boolean gptPinCond() {
		boolean condGpt0 = cbstopdect.isActive("check") || cbpoe10.isActive("check") || cbsoftgpt01.isActive("check");
		boolean condAdd8Gpt = cbpoe8.isActive("check") && cb3poe8.isActive("check");
		boolean condAdd0Gpt	= cbpoe0.isActive("check") && cb3poe0.isActive("check");
		boolean condAdd11Gpt = cbpoe11.isActive("check") && cb3poe11.isActive("check");
		boolean condAdd4Gpt = cbpoe4.isActive("check") && cb3poe4.isActive("check");
		boolean cond1 = condGpt0 || condAdd8Gpt || condAdd0Gpt;

		if(cond1 || condAdd11Gpt || condAdd4Gpt){
			return true;
		}
		return false;
	}
		
	@Override
	protected void registerConditionTriggers() {
		
		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		{
			cbstopdect = source.getOption("cbstopdect");
			cbsoftmtu34 = source.getOption("cbsoftmtu34");
			cbInterruptMtu34 = source.getOption("cbInterruptMtu34");
			activelevelMTU34 = source.getOption("activelevelMTU34");
			cb1Poe4 = source.getOption("cb1poe4");
			cb1Poe8 = source.getOption("cb1poe8");
			cb1Poe10 = source.getOption("cb1poe10");
			cb1Poe11 = source.getOption("cb1poe11");
	
			cbpoe0 = source.getOption("cbpoe0");
			cbpoe4 = source.getOption("cbpoe4");
			cbpoe8 = source.getOption("cbpoe8");
			cbpoe10 = source.getOption("cbpoe10");
			cbpoe11 = source.getOption("cbpoe11");
	
		}
		
		iniGptPinOpt(source);
		// These hooks must run before the two registrations below, which pass the fields they
		// assign.
		iniMTUGtpSet(source);
		
		registerConditionTrigger(cbstopdect);
		registerConditionTrigger(cbpoe10);
		registerConditionTrigger(cbpoe8);
		registerConditionTrigger(cbpoe0);
		registerConditionTrigger(cbpoe11);
		registerConditionTrigger(cbpoe4);
		
		registerConditionTrigger(cbsoftmtu34);
		registerConditionTrigger(cbInterruptMtu34);
		registerConditionTrigger(activelevelMTU34);
		registerConditionTrigger(cb1Poe4);
		registerConditionTrigger(cb1Poe8);
		registerConditionTrigger(cb1Poe8);
		registerConditionTrigger(cb1Poe10);
		registerConditionTrigger(cb1Poe11);
		
		registerConditionTrigger(mtuGptSelect);
		registerConditionTrigger(cbEnableMTIOC);
	}

	protected void iniGptPinOpt(IAllocatableOptionSource source) {
		{
			cbsoftgpt01 = source.getOption("cbsoftgpt01");
			registerConditionTrigger(cbsoftgpt01);
			cb3poe8 = source.getOption("cb3poe8");
			registerConditionTrigger(cb3poe8);
			cb3poe0 = source.getOption("cb3poe0");
			registerConditionTrigger(cb3poe0);
			cb3poe11 = source.getOption("cb3poe11");
			registerConditionTrigger(cb3poe11);
			cb3poe4 = source.getOption("cb3poe4");
			registerConditionTrigger(cb3poe4);
		}
	}

	protected void iniMTUGtpSet(IAllocatableOptionSource source) {
		// Used for MTIOC3B,3D / gpt0ab
		{
			mtuGptSelect = source.getOption("mtu3gpt0Select");
			cbEnableMTIOC = source.getOption("cbEnableMTIOC3BD");
		}
	}
		
}
