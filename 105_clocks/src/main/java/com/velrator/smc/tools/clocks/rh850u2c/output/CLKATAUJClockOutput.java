/*
 * Computes the CLKA_TAUJ clock from one of five sources chosen by CLKATAUJSwitcher: the LS
 * internal oscillator, the HS internal oscillator divided by 20, the main oscillator, a CLK_EMG
 * output or a CLKC_HSB output. initialize resolves four options, builds both child outputs and
 * registers them as triggers. calculateClockEnable sets the enable state from the switcher and the
 * chosen source. calculateClockValue reads that state first and forces zero when it is off, so
 * enable has to be computed before value.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2c.U2CResourceValueProvider;

import java.util.Map;

public class CLKATAUJClockOutput extends AbstractClockOutput {

	private OptionItem optLSIntOSCFrequency;
	private OptionItem optHSIntOSCFrequency;
	private OptionItem optMainOSCFrequency;

	private IClockOutput clkemgClockOutput;
	private IClockOutput clkchsbClockOutput;
	private OptionItem optCLKATAUJSwitcher;

	public CLKATAUJClockOutput(OptionService optionService, Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLKA_TAUJ, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		optLSIntOSCFrequency = optionService.getOptionItem("LSIntOSC");
		optHSIntOSCFrequency = optionService.getOptionItem("HSIntOSC");
		optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
		optCLKATAUJSwitcher = optionService.getOptionItem("CLKATAUJSwitcher");

		clkemgClockOutput = new CLKEMGClockOutput(optionService, capabilityMap);
		clkchsbClockOutput = new CLKCHSBClockOutput(optionService, capabilityMap);

		// Both internal oscillators are registered through the DynamicItem of their current
		// selection, so both options must be non-null here and those items must be DynamicItem
		// instances.
		registerTriggers((DynamicItem) optLSIntOSCFrequency.getItem(optLSIntOSCFrequency.getSelection()));
		registerTriggers((DynamicItem) optHSIntOSCFrequency.getItem(optHSIntOSCFrequency.getSelection()));
		registerTriggers(optMainOSCFrequency);
		registerTriggers(optCLKATAUJSwitcher);
		registerTriggers(clkemgClockOutput);
		registerTriggers(clkchsbClockOutput);
	}

	@Override
	protected void calculateClockValue() {
		// A disabled clock reports zero and skips the source lookup entirely.
		if (!getClockEnable()) {
			setClockValue(0);
			return;
		}

		switch (optCLKATAUJSwitcher.getSelection()) {
		case "LSIntOSC_CLKATAUJSwitcher":
			// The LS oscillator text is scaled by the kHz unit factor, while the HS and main
			// oscillator paths use the MHz factor.
			setClockValue(getTextValue(optLSIntOSCFrequency) * getClockUnitValue(ClockScale.KHz));
			break;
		case "HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher":
			// The HS internal oscillator text is in MHz and is divided by 20 before unit scaling.
			setClockValue(getTextValue(optHSIntOSCFrequency) / 20 * getClockUnitValue(ClockScale.MHz));
			break;
		case "MainOSC_CLKATAUJSwitcher":
			setClockValue(getTextValue(optMainOSCFrequency, U2CResourceValueProvider.getInstance())
					* getClockUnitValue(ClockScale.MHz));
			break;
		case "CLKEMGSwitcher_CLKATAUJSwitcher":
			// Child outputs are converted from their own scale by the unit factor for that scale.
			setClockValue(clkemgClockOutput.getClockValue() * getClockUnitValue(U2CClockOutputInfo.CLK_EMG.getScale()));
			break;
		case "PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher":
			setClockValue(clkchsbClockOutput.getClockValue() * getClockUnitValue(U2CClockOutputInfo.CLKC_HSB.getScale()));
			break;
		}

	}

	@Override
	protected void calculateClockEnable() {
		// A missing or disabled switcher disables the clock whatever the selection, and an
		// unmatched selection keeps the earlier state.
		if (optCLKATAUJSwitcher != null && optCLKATAUJSwitcher.getEnable()) {
			switch (optCLKATAUJSwitcher.getSelection()) {
			case "LSIntOSC_CLKATAUJSwitcher":
				setClockEnable(optLSIntOSCFrequency != null && optLSIntOSCFrequency.getEnable());
				break;
			case "HSIntOSCDividerForCLKATAUJ_CLKATAUJSwitcher":
				setClockEnable(optHSIntOSCFrequency != null && optHSIntOSCFrequency.getEnable());
				break;
			case "MainOSC_CLKATAUJSwitcher":
				setClockEnable(optMainOSCFrequency != null && optMainOSCFrequency.getEnable());
				break;
			case "CLKEMGSwitcher_CLKATAUJSwitcher":
				setClockEnable(clkemgClockOutput != null && clkemgClockOutput.getClockEnable());
				break;
			case "PLLSettingSwitcher_CLKCHSB_CLKATAUJSwitcher":
				setClockEnable(clkchsbClockOutput != null && clkchsbClockOutput.getClockEnable());
				break;
			}
		} else {
			setClockEnable(false);
		}
	}

}
