/*
 * Computes this clock as the HSIntOSC frequency times the factor U2BDividerValue gives for the
 * HSIntOSCDividerForCLKWDTB selection. The clock is enabled only while both options exist and are
 * enabled.
 */
package com.velrator.smc.tools.clocks.rh850u2b.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BDividerValue;

import java.util.Map;

/**
 * WDTB
 *
 */
public class CLKWDTBClockOutput extends AbstractClockOutput {

	private OptionItem optHSIntOSCFrequency;
	private OptionItem optHSIntOSCDividerForCLKWDTB;

	public CLKWDTBClockOutput(OptionService optionService,  Map<String, ICapability> capabilityMap) {
		super(U2BClockOutputInfo.CLK_WDTB, optionService,capabilityMap);
	}

	@Override
	protected void initialize() {
		optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
		optHSIntOSCDividerForCLKWDTB = optionService.getOptionItem("HSIntOSCDividerForCLKWDTB");
		
		// Both options are registered as triggers so that a change to either the oscillator or the
		// divider reaches this output.
		registerTriggers(optHSIntOSCFrequency);
		registerTriggers(optHSIntOSCDividerForCLKWDTB);
	}


    @Override
	protected void calculateClockValue() {
    	if (!getClockEnable()) {
			setClockValue(0D);
			return;
		}

		// Reads the oscillator text without the resource value provider that the main oscillator
		// outputs pass. With a text of 20 and a factor of 0.5, the value is 10.
		setClockValue(getTextValue(optHSIntOSCFrequency)
				* U2BDividerValue.getDivisionValue(optHSIntOSCDividerForCLKWDTB.getSelection()));
	}

	@Override
	protected void calculateClockEnable() {
		setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable()
				&& optHSIntOSCDividerForCLKWDTB != null && optHSIntOSCDividerForCLKWDTB.getEnable());
	}

}
