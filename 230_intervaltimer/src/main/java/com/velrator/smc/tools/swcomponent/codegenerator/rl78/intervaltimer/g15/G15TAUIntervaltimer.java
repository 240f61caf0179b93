/*
 * Interval timer allocatable for a G15 TAU channel. It sets up the settings panel, three code
 * outputs (header, config body and user code) and the options. It also masks or presets options
 * depending on which FilterMode count mode is active when the options are built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15.ui.G15TAUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.AbstractTAUIntervaltimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G15TAUIntervaltimer extends AbstractTAUIntervaltimer {
	
	/**
	 * Clock source ids masked in 8-bit mode, where CK0 and CK1 are masked and CK2 is selected.
	 */
	String[] listCK0CK1 = { "FCLK1", "FCLK8", "FCLK32", "FCLK128",
			"FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };
	
	
	
	@Override
	protected String getBindingId() {
		return G15Constants.TAU_BINDING_ID;
	}
	
	
	@Override
	public String getId() {
		// Joins the Level0 unit and the Level1 channel, so unit "0", channel "3" gives "TAU03";
		// getName returns the same text.
		return "TAU"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}
	
	@Override
	public String getName() {
		return "TAU"+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}
	

	@Override
	protected ICompositeSource initializeComposite() {
		return new G15TAUCompositeSource(this);
	}


	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Each code object gets its G15 template from the bundle before it is added, in the order
		// header, body, then user code.
		ICode code =new G15TAUCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G15/tau.h"));
		codeSource.addCode(code);
		
		code =new G15TAUConfigCBody(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G15/tau.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G15/tau_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options must exist first, because every getOption below looks up an option that
		// the base set up.
		super.initializeOptionSource(optionSource);
		//根据计数模式屏蔽不可用的选项
		String channel = getChannel(ChannelLevel.Level1);
		Option filterMode = optionSource.getOption("FilterMode");
		Option operationClock = optionSource.getOption("OperationClock");
		Option intervalValueH = optionSource.getOption("IntervalValueH");
		Option intervalValueL = optionSource.getOption("IntervalValueL");
		Option clockSource = optionSource.getOption("ClockSource");
		// 16-bit mode uses the single 16-bit interval, so the H/L interval options, their units
		// and the H interrupt settings are masked.
		if (filterMode.isActive("16bitCountMode")) {
			optionSource.getOption("ModeSetting").setMasked(true);
			// CK2 and CK3 remain selectable only on channels "1" and "3"; channel "2", for
			// example, loses them.
			if(!channel.equals("1") && !channel.equals("3")){
				operationClock.getItem("CK2").setMasked(true);
				operationClock.getItem("CK3").setMasked(true);
			}
			intervalValueH.setMasked(true);
			optionSource.getOption("IntervalUnitH").setMasked(true);
			
			intervalValueL.setMasked(true);
			optionSource.getOption("IntervalUnitL").setMasked(true);
			
			optionSource.getOption("InterruptHEnable").setMasked(true);
			optionSource.getOption("PriorityH").setMasked(true);
		} else if (filterMode.isActive("8bitCountMode")) {
			// 8-bit mode keeps only CK2 selectable here and makes it both the current and the
			// default selection.
			operationClock.getItem("CK0").setMasked(true);
			operationClock.getItem("CK1").setMasked(true);
			operationClock.setSelection("CK2");
			operationClock.setDefaultSelection("CK2");
			// The CK0/CK1 clock sources are masked and FCLK2 becomes the selected and default
			// source.
			maskCK0CK1Items(clockSource,listCK0CK1);
			clockSource.setSelection("FCLK2");
			clockSource.setDefaultSelection("FCLK2");
			
			// The 16-bit interval is masked because 8-bit mode sets the H and L intervals
			// separately.
			optionSource.getOption("IntervalValue16bits").setMasked(true);
			optionSource.getOption("IntervalUnit16bits").setMasked(true);
			
			// Input and default input are both "10", so a reset returns to the same preset value.
			intervalValueH.getItem("intervalValueTextH").setDefaultInput("10");
			intervalValueH.getItem("intervalValueTextH").setInput("10");
			intervalValueL.getItem("intervalValueTextL").setDefaultInput("10");
			intervalValueL.getItem("intervalValueTextL").setInput("10");
		}
	}
	
	//屏蔽CK0，CK1对应的时钟源选项
	private void maskCK0CK1Items(Option clockSource, String[] listCK0CK1) {
		Item item;
		// Ids that clockSource does not contain return null and are skipped, so the list may name
		// sources that a given option lacks.
		for (String itemid : listCK0CK1) {
			item = clockSource.getItem(itemid);
			if (item != null) {
				item.setMasked(true);
			}
		}
		
	}
}
