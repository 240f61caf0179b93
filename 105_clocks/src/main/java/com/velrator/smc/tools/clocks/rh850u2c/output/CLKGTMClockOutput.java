/*
 * Derives the GTM clock from one of two bus clocks chosen by the CLKGTMSwitcher option: a private
 * UHSB output or a private SBUS output. initialize looks up the switcher and registers it,
 * together with both sources, as triggers. calculateClockEnable takes enable from the selected
 * source, and calculateClockValue copies that source's value in its own scale, or sets zero while
 * disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.output;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.AbstractClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.util.Map;

public class CLKGTMClockOutput extends AbstractClockOutput {

	private OptionItem optCLKGTMSwitcher;
	/**
	 * Private UHSB and SBUS sources; on their PLL paths they produce 160 MHz and 200 MHz
	 * respectively.
	 */
	private IClockOutput clkcuhsbClockOutput;
	private IClockOutput clkcsbusClockOutput;

	public CLKGTMClockOutput(OptionService optionService,
			Map<String, ICapability> capabilityMap) {
		super(U2CClockOutputInfo.CLK_GTM, optionService, capabilityMap);
	}

	@Override
	protected void initialize() {
		optCLKGTMSwitcher = optionService.getOptionItem("CLKGTMSwitcher");
		clkcuhsbClockOutput = new CLKCUHSBClockOutput(optionService,
				capabilityMap);
		clkcsbusClockOutput = new CLKCSBUSClockOutput(optionService,
				capabilityMap);
		registerTriggers(optCLKGTMSwitcher);
		registerTriggers(clkcuhsbClockOutput);
		registerTriggers(clkcsbusClockOutput);
	}


	@Override
	protected void calculateClockValue() {
		if (!getClockEnable()) {
			setClockValue(0.0d);
			return;
		}
		// The CLKCUHSB case copies the UHSB output and the CLKCSBUS case copies the SBUS output;
		// any other selection sets no value.
		switch (optCLKGTMSwitcher.getSelection()) {
		case "PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher":
			setClockValue(clkcuhsbClockOutput.getClockValue()
					* getClockUnitValue(U2CClockOutputInfo.CLKC_UHSB.getScale()));
			break;
		// For example, selecting the SBUS source while that source is on its PLL path gives 200
		// MHz here.
		case "PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher":
			setClockValue(clkcsbusClockOutput.getClockValue()
					* getClockUnitValue(U2CClockOutputInfo.CLKC_SBUS
							.getScale()));
			break;
		}
	}

	@Override
	protected void calculateClockEnable() {
		// A missing or disabled switcher turns the clock off before the selection is read. This
		// also keeps the switch below from running on a null option.
		if (optCLKGTMSwitcher == null || !optCLKGTMSwitcher.getEnable()) {
			setClockEnable(false);
			return;
		}
		// Enable is taken only from the selected source; a selection matching neither case sets no
		// enable state.
		switch (optCLKGTMSwitcher.getSelection()) {
		case "PLLSettingSwitcher_CLKCUHSB_CLKGTMSwitcher":
			setClockEnable(clkcuhsbClockOutput.getClockEnable());
			break;
		case "PLLSettingSwitcher_CLKCSBUS_CLKGTMSwitcher":
			setClockEnable(clkcsbusClockOutput.getClockEnable());
			break;
		}
	}
}
