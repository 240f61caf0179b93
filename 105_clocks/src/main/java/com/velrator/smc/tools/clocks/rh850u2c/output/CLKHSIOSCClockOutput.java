/*
 * Exposes the HSIntOSC option as a clock in MHz. initialize looks up the option and registers the
 * DynamicItem for its current selection as a trigger. Enable follows the option's enable flag, and
 * the value is the option's numeric text scaled by the MHz unit, or zero while disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKHSIOSCClockOutput extends AbstractClockOutput {

	/**
	 * Null until initialize runs; calculateClockEnable reports the clock as disabled in that case.
	 */
	private OptionItem optHSIntOSCFrequency;

	public CLKHSIOSCClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_HSIOSC, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		optHSIntOSCFrequency = this.optionService.getOptionItem("HSIntOSC");

		// The registered trigger is the item for the selection current at this moment, and the
		// cast requires that item to be a DynamicItem.
		registerTriggers((DynamicItem) optHSIntOSCFrequency.getItem(optHSIntOSCFrequency
				.getSelection()));
	}

	@Override
	protected void calculateClockValue() {
		if (!getClockEnable()) {
			setClockValue(0.0d);
			return;
		}
		// No divisor is applied here, unlike the HSIntOSC path of CLK_EMG. For example, an
		// HSIntOSC value of 20 gives 20 MHz here, but only 20 / 20 = 1 MHz there.
		setClockValue(getTextValue(optHSIntOSCFrequency)
				* getClockUnitValue(ClockScale.MHz));
	}

	@Override
	protected void calculateClockEnable() {
		setClockEnable(optHSIntOSCFrequency != null
				&& optHSIntOSCFrequency.getEnable());
	}

}
