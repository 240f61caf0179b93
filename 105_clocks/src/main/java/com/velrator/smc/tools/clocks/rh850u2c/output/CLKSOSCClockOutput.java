/*
 * Derives the CLKSOSC frequency from the text value of the SubOSC option, read as kilohertz.
 * initialize must run first: it looks up the option and registers it as a trigger.
 * calculateClockEnable then enables the clock only when that option exists and is enabled, which
 * calculateClockValue checks before reading it.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

/**
 * 
 * The Clock CLKSOSC Output Calculate.
 * 
 */
public class CLKSOSCClockOutput extends AbstractClockOutput {
	/**
	 * Looked up in initialize; it may be null, which calculateClockEnable treats as disabled.
	 */
	private OptionItem optSubOSCFrequency;

	/**
	 * 
	 * Construction method.
	 * 
	 * @param optionService
	 * @param capabilityMap
	 */
	public CLKSOSCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_SOSC, optionService, capabilityMap);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#initialize()
	 */
	protected void initialize() {
		optSubOSCFrequency = optionService.getOptionItem("SubOSC");

		this.registerTriggers(optSubOSCFrequency);
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#calculateClockValue
	 * ()
	 */
	protected void calculateClockValue() {
		if (!this.getClockEnable()) {
			this.setClockValue(0);
			return;
		}

		// The option's text value times the kilohertz unit factor; a disabled clock has already
		// returned with zero.
		this.setClockValue(this.getTextValue(optSubOSCFrequency) * this.getClockUnitValue(ClockScale.KHz));
	}

	/*
	 * 
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.clocks.output.AbstractClockOutput#calculateClockEnable
	 * ()
	 */
	protected void calculateClockEnable() {
		this.setClockEnable(optSubOSCFrequency != null && optSubOSCFrequency.getEnable());
	}
}
