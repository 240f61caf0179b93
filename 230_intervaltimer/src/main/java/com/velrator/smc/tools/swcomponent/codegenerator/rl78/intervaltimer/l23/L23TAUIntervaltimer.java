/*
 * Defines the L23 TAU interval-timer allocatable. It names itself from its two channel levels,
 * supplies the G23 settings panel, and adds header, body and user code built from RL78L23
 * templates. It also masks options according to the active FilterMode item. In 16-bit count mode,
 * it masks the mode setting, the H and L interval options and the H interrupt options, and on
 * channels other than 1 and 3 also CK2 and CK3. In 8-bit count mode, it masks the 16-bit prescaler
 * and interval options and starts the H and L intervals at 10.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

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

public class L23TAUIntervaltimer extends AbstractTAUIntervaltimer {

	@Override
	protected String getBindingId() {
		return L23IntervaltimerConstants.TAU_BINDING_ID;
	}

	@Override
	public String getId() {
		// Joins the Level0 and Level1 channels; for example, Level0 "0" and Level1 "1" give
		// "TAU01". getName returns the same string.
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G23TAUIntervaltimerCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Base codes are added first. The three L23 codes follow in header, C body, user order,
		// each reading its template from the interval-timer bundle.
		super.initializeCode(codeSource);
		
		ICode code = new L23TAUCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78L23/tau.h"));
		codeSource.addCode(code);
		
		code = new L23TAUConfigCBody(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78L23/tau.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78L23/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base option setup runs first, so the masking and inputs below apply on top of it.
		super.initializeOptionSource(optionSource);
		String channel = getChannel(ChannelLevel.Level1);
		Option filterMode = optionSource.getOption("FilterMode");
		// The two branches exclude each other. If neither mode item is active, no option is
		// changed here.
		if (filterMode.isActive("16bitCountMode")) {
			setModeSettingMasked(optionSource);
			// Compares the Level1 channel as exact text. Channels "1" and "3" keep CK2 and CK3
			// selectable, while "2" or "4", for example, have them masked.
			if (!channel.equals(L23IntervaltimerConstants.CHANNEL_1) && !channel.equals(L23IntervaltimerConstants.CHANNEL_3))
			{
				set8BitPrescalerSettingMasked(optionSource);
			}
			setIntervalTimerSetingMasked(optionSource);
			setInterruptSettingMasked(optionSource);

		}
		else if (filterMode.isActive("8bitCountMode")) {
			set16BitPrescalerSettingMasked(optionSource);
			optionSource.getOption("IntervalValue16bits").setMasked(true);
			optionSource.getOption("IntervalUnit16bits").setMasked(true);
			
			// Set interval value for H and L timer.
			optionSource.getOption("IntervalValueH").getItem("intervalValueTextH").setDefaultInput("10");
			optionSource.getOption("IntervalValueH").getItem("intervalValueTextH").setInput("10");
		
			optionSource.getOption("IntervalValueL").getItem("intervalValueTextL").setDefaultInput("10");
			optionSource.getOption("IntervalValueL").getItem("intervalValueTextL").setInput("10");
		}
	}

	private void setModeSettingMasked(AllocatableOptionSource optionSource)
	{
		optionSource.getOption("ModeSetting").setMasked(true);	
	}

	/**
	 * CK2 is the only operation clock this method leaves unmasked, and FCLK2 the only clock
	 * source. The method then makes each of them both the selection and the default.
	 */
	private void set16BitPrescalerSettingMasked(AllocatableOptionSource optionSource)
	{
		// Operation clock
		optionSource.getOption("OperationClock").getItem("CK0").setMasked(true);
		optionSource.getOption("OperationClock").getItem("CK1").setMasked(true);
		optionSource.getOption("OperationClock").setSelection("CK2");
		optionSource.getOption("OperationClock").setDefaultSelection("CK2");
		
		// Clock Source
		optionSource.getOption("ClockSource").getItem("FCLK1").setMasked(true);
		optionSource.getOption("ClockSource").getItem("FCLK8").setMasked(true);
		optionSource.getOption("ClockSource").getItem("FCLK32").setMasked(true);
		optionSource.getOption("ClockSource").getItem("FCLK128").setMasked(true);
		optionSource.getOption("ClockSource").getItem("FCLK512").setMasked(true);
		optionSource.getOption("ClockSource").getItem("FCLK2048").setMasked(true);
    	optionSource.getOption("ClockSource").getItem("FCLK8192").setMasked(true);
    	optionSource.getOption("ClockSource").getItem("FCLK32768").setMasked(true);
    	
		optionSource.getOption("ClockSource").setSelection("FCLK2");
		optionSource.getOption("ClockSource").setDefaultSelection("FCLK2");
	}

	/**
	 * Masks only CK2 and CK3 and leaves the selection and default unchanged.
	 */
	private void set8BitPrescalerSettingMasked(AllocatableOptionSource optionSource)
	{
		optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
		optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
	}

	private void setIntervalTimerSetingMasked(AllocatableOptionSource optionSource)
	{
		optionSource.getOption("IntervalValueH").setMasked(true);
		optionSource.getOption("IntervalUnitH").setMasked(true);

		optionSource.getOption("IntervalValueL").setMasked(true);
		optionSource.getOption("IntervalUnitL").setMasked(true);
	}

	/**
	 * Only the H interrupt enable and priority are masked; no L interrupt option is touched.
	 */
	private void setInterruptSettingMasked(AllocatableOptionSource optionSource)
	{
		// Interrupt H
		optionSource.getOption("InterruptHEnable").setMasked(true);
        optionSource.getOption("PriorityH").setMasked(true);
	}
}
