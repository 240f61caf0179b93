/*
 * Interval timer component built on the TAU unit for this device family. It reports the TAU
 * binding id and derives its id and name from the Level0 and Level1 channels. It registers three
 * code parts, header, body and user code, each paired with its own template. After the inherited
 * option setup, it masks or presets options according to the active FilterMode value. Each private
 * helper masks one group of options, and initializeOptionSource is the only caller of any of them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.ui.G23TAUIntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.AbstractTAUIntervaltimer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G23TAUIntervaltimer extends AbstractTAUIntervaltimer {

	@Override
	protected String getBindingId() {
		return G23IntervaltimerConstants.TAU_BINDING_ID;
	}
		
	@Override
	public String getId() {
		// Level0 and Level1 are joined with no separator: Level0 0 and Level1 1 give TAU01, which
		// is also the text getName returns.
		return "TAU" + getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G23TAUIntervaltimerCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// The base code parts are added first. The three parts below are appended after them, each
		// built with this component as its allocatable.
		super.initializeCode(codeSource);
		
		ICode code = new G23TAUCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G23/tau.h"));
		codeSource.addCode(code);
		
		code = new G23TAUConfigCBody(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G23/tau.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G23/tau_user.c"));
		codeSource.addCode(code);
		
	}
	
	
	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		
		super.initializeOptionSource(optionSource);		

		// Level1 decides whether the CK2/CK3 clock items stay available in 16-bit count mode: they
		// are masked for every Level1 value except 1 and 3.
		String channel = getChannel(ChannelLevel.Level1);
		
		Option filterMode = optionSource.getOption("FilterMode");
		
		// 16-bit count mode hides the mode setting, the separate high and low interval value and
		// unit options, and the high interrupt enable and priority. If neither 16-bit nor 8-bit
		// count mode is active, no option is changed here.
		if(filterMode.isActive("16bitCountMode")){
			
			setModeSettingMasked(optionSource);
	
			if(!channel.equals("1") && !channel.equals("3")){
				set8BitPrescalerSettingMasked(optionSource);
			}
			
			setIntervalTimerSetingMasked(optionSource);
			
			setInterruptSettingMasked(optionSource);
		}else if(filterMode.isActive("8bitCountMode")){
			
			// 8-bit count mode limits the clock choice to CK2 and FCLK2 and hides the 16-bit
			// interval value and unit. It also presets both the high and low interval text items
			// to 10, as default and as current input.
			set16BitPrescalerSettingMasked(optionSource);

			Option optionIntervalValue16bits = optionSource.getOption("IntervalValue16bits");
			optionIntervalValue16bits.setMasked(true);
			Option optionIntervalUnit16bits = optionSource.getOption("IntervalUnit16bits");
			optionIntervalUnit16bits.setMasked(true);
			Option optionIntervalValueH = optionSource.getOption("IntervalValueH");
			optionIntervalValueH.getItem("intervalValueTextH").setDefaultInput("10");
			optionIntervalValueH.getItem("intervalValueTextH").setInput("10");
			Option optionIntervalValueL = optionSource.getOption("IntervalValueL");
			optionIntervalValueL.getItem("intervalValueTextL").setDefaultInput("10");
			optionIntervalValueL.getItem("intervalValueTextL").setInput("10");
			
		}
	}
	
	
	private void setModeSettingMasked(AllocatableOptionSource optionSource){
		Option modeSetting =optionSource.getOption("ModeSetting");
		modeSetting.setMasked(true);
	}
	
	/**
	 * Each option is pointed at CK2 or FCLK2 only after the other listed items are masked, so the
	 * selection and default selection both land on an item that stays visible.
	 */
	private void set16BitPrescalerSettingMasked(AllocatableOptionSource optionSource){
		Option operationClock = optionSource.getOption("OperationClock");
		operationClock.getItem("CK0").setMasked(true);
		operationClock.getItem("CK1").setMasked(true);
		operationClock.setSelection("CK2");
		operationClock.setDefaultSelection("CK2");
		
		Option clockSource = optionSource.getOption("ClockSource");
		clockSource.getItem("FCLK1").setMasked(true);
		clockSource.getItem("FCLK8").setMasked(true);
		clockSource.getItem("FCLK32").setMasked(true);
		clockSource.getItem("FCLK128").setMasked(true);
		clockSource.getItem("FCLK512").setMasked(true);
		clockSource.getItem("FCLK2048").setMasked(true);
		clockSource.getItem("FCLK8192").setMasked(true);
		clockSource.getItem("FCLK32768").setMasked(true);
		clockSource.setSelection("FCLK2");
		clockSource.setDefaultSelection("FCLK2");
	}
	
	/**
	 * Only the two items are masked; unlike set16BitPrescalerSettingMasked, the current selection
	 * is left unchanged.
	 */
	private void set8BitPrescalerSettingMasked(AllocatableOptionSource optionSource){
		Option operationClock = optionSource.getOption("OperationClock");
		operationClock.getItem("CK2").setMasked(true);
		operationClock.getItem("CK3").setMasked(true);
	}
	/**
	 * Masks the whole high and low interval value and unit options rather than single items.
	 */
	private void setIntervalTimerSetingMasked(AllocatableOptionSource optionSource){
		Option optionIntervalValueH = optionSource.getOption("IntervalValueH");
		optionIntervalValueH.setMasked(true);
		
		Option optionIntervalUnitH = optionSource.getOption("IntervalUnitH");
		optionIntervalUnitH.setMasked(true);	
		
		Option optionIntervalValueL = optionSource.getOption("IntervalValueL");
		optionIntervalValueL.setMasked(true);	
		
		Option optionIntervalUnitL = optionSource.getOption("IntervalUnitL");
		optionIntervalUnitL.setMasked(true);	
	}
	

	private void setInterruptSettingMasked(AllocatableOptionSource optionSource){
		Option interruptHEnable = optionSource.getOption("InterruptHEnable");
		interruptHEnable.setMasked(true);
		
		Option priorityH = optionSource.getOption("PriorityH");
		priorityH.setMasked(true);
	}
}
