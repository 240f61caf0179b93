/*
 * Configures a G16 TAU channel as an interval timer. The allocatable is named from its two channel
 * levels, supplies its UI composite, registers header, C body and user-code templates, and adjusts
 * the option set the base class sets up. initializeOptionSource reads FilterMode. For 16-bit or
 * 8-bit counting it masks the options and clock items that mode does not use, and fixes selections
 * and defaults. The 8-bit branch uses listCK0CK1 and maskCK0CK1Items to hide clock-source items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.ui.G16TAUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.AbstractTAUIntervaltimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G16TAUIntervaltimer extends AbstractTAUIntervaltimer{
	/**
	 * Clock-source item ids hidden in 8-bit mode; maskCK0CK1Items skips any id the ClockSource
	 * option does not contain.
	 */
	String[] listCK0CK1 = {"FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768"};
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.g16";
	}
	
	@Override
	public String getId() {
		// Concatenates both channel levels, so level 0 "0" and level 1 "1" give "TAU01"; getName
		// builds the same string.
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G16TAUCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adds the header, C body and user-code templates to codeSource in that order, each loaded
		// from the plugin bundle.
		ICode code = new G16TAUCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G16/tau.h"));

		codeSource.addCode(code);
		
		code = new G16TAUConfigCBody(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G16/tau.c"));

		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G16/tau_user.c"));

		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		Option optFilterMode = null;
		Option optClockSource = null;
		Option optIntervalValueH = null;
		Option optIntervalValueL = null;
		Option optOperationClock = null;
		String k = null;
		// The base setup runs first so the masking and selections below act on the options it has
		// prepared.
		super.initializeOptionSource(optionSource);
		
		// k is the level-1 channel; it decides whether CK2 and CK3 stay selectable in 16-bit mode.
		k = getChannel(ChannelLevel.Level1);
		
		optFilterMode = optionSource.getOption("FilterMode");
		
		optOperationClock = optionSource.getOption("OperationClock");
		
		optIntervalValueH = optionSource.getOption("IntervalValueH");
		
		optIntervalValueL = optionSource.getOption("IntervalValueL");
		
		optClockSource = optionSource.getOption("ClockSource");
		
		// 16-bit mode hides ModeSetting and every high-half interval, unit, interrupt and priority
		// option. CK2 and CK3 remain only when the level-1 channel is "1" or "3".
		if (optFilterMode.isActive("16bitCountMode")) {
			optionSource.getOption("ModeSetting").setMasked(true);
			
			if(!(k.equals("1")||k.equals("3"))){
				optOperationClock.getItem("CK2").setMasked(true);
				optOperationClock.getItem("CK3").setMasked(true);
			}
			optIntervalValueH.setMasked(true);
			
			optionSource.getOption("IntervalUnitH").setMasked(true);
			
			optIntervalValueL.setMasked(true);
			
			optionSource.getOption("IntervalUnitL").setMasked(true);
			
			optionSource.getOption("InterruptHEnable").setMasked(true);
			
			optionSource.getOption("PriorityH").setMasked(true);
		}
		else if (optFilterMode.isActive("8bitCountMode")){
			optOperationClock.getItem("CK0").setMasked(true);
			optOperationClock.getItem("CK1").setMasked(true);
			
			optOperationClock.setSelection("CK2");
			optOperationClock.setDefaultSelection("CK2");
			
			maskCK0CK1Items(optClockSource, listCK0CK1);
			
			optClockSource.setSelection("FCLK2");
			optClockSource.setDefaultSelection("FCLK2");
			
			optionSource.getOption("IntervalValue16bits").setMasked(true);
			
			optionSource.getOption("IntervalUnit16bits").setMasked(true);
			
			optIntervalValueH.getItem("intervalValueTextH").setDefaultInput("10");
			optIntervalValueH.getItem("intervalValueTextH").setInput("10");
			optIntervalValueL.getItem("intervalValueTextL").setDefaultInput("10");
			optIntervalValueL.getItem("intervalValueTextL").setInput("10");
		}
	}
	
	/**
	 * Masks each listed item that clockSource contains; a null lookup is skipped rather than
	 * failing.
	 */
	private void maskCK0CK1Items(Option clockSource, String[] listCK0CK1) {
		Item item = null;
		for(String itemid : listCK0CK1){
			item =  clockSource.getItem(itemid);
			if(item != null){
				item.setMasked(true);
			}
		}
	}
}
