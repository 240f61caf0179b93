/*
 * Computes the CLKA_ADC clock from one of four sources chosen by the CLKAADCSwitcher option: the
 * HS internal oscillator divided by 20, the main oscillator, a CLKC_LSB output or a CLK_EMG
 * output. initialize resolves the options, builds both child outputs and registers all five as
 * triggers. calculateClockEnable follows the switcher choice, and calculateClockValue reads its
 * result, so enable must be computed before value.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.util.Map;

public class CLKAADCClockOutput extends AbstractClockOutput {

	private OptionItem optHSIntOSCFrequency;
	private OptionItem optMainOSCFrequency;
	private OptionItem optCLKAADCSwitcher;

	private IClockOutput clkemgClockOutput;
	private IClockOutput clkclsbClockOutput;

	public CLKAADCClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLKA_ADC, optionService,capabilityMap);
	}

	@Override
	protected void initialize() {

		optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
		optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
		optCLKAADCSwitcher = optionService.getOptionItem("CLKAADCSwitcher");

		clkemgClockOutput = new CLKEMGClockOutput(optionService,capabilityMap);
		clkclsbClockOutput = new CLKCLSBClockOutput(optionService,capabilityMap);
		
		registerTriggers(optHSIntOSCFrequency);
		registerTriggers(optMainOSCFrequency);
		registerTriggers(optCLKAADCSwitcher);
		registerTriggers(clkemgClockOutput);
		registerTriggers(clkclsbClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		// A disabled clock reports zero.
		if (!getClockEnable()) {
			setClockValue(0);
			return;
		}
		// The switcher selection must not be null here, because a switch on a null String throws
		// NullPointerException. An unmatched selection leaves the previous value in place.
		switch (optCLKAADCSwitcher.getSelection()) {
		case "HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher":
			// Example: a text value of 100 becomes 5 after the divide by 20, and is then
			// multiplied by the MHz unit factor.
			setClockValue(getTextValue(optHSIntOSCFrequency) / 20 * getClockUnitValue(ClockScale.MHz));
			break;
		case "MainOSC_CLKAADCSwitcher":
			setClockValue(getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance()) * getClockUnitValue(ClockScale.MHz));
			break;
		case "PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher":
			// Child outputs report in their own unit, so the child's value is multiplied by the
			// factor for that child's scale.
			setClockValue(clkclsbClockOutput.getClockValue() * getClockUnitValue(U2CClockOutputInfo.CLKC_LSB.getScale()));
			break;
		case "CLKEMGSwitcher_CLKAADCSwitcher":
			setClockValue(clkemgClockOutput.getClockValue() * getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
			break;
		}
	}

	@Override
	protected void calculateClockEnable() {
		// Each case copies the enable state of the chosen source, and an unmatched selection keeps
		// the earlier state.
		switch (optCLKAADCSwitcher.getSelection()) {
		case "HSIntOSCDivide20ForCLKAADC_CLKAADCSwitcher":
			setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable());
			break;
		case "MainOSC_CLKAADCSwitcher":
			setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
			break;
		case "PLLSettingSwitcher_CLKCLSB_CLKAADCSwitcher":
			setClockEnable(clkclsbClockOutput != null && clkclsbClockOutput.getClockEnable());
			break;
		case "CLKEMGSwitcher_CLKAADCSwitcher":
			setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
			break;
		}

	}

}
