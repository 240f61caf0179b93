/*
 * Feeds the fout1 output through the injected FoutSwitcherService. The service is bound to the
 * "fout1switcher" option, and the superclass frequency is divided by the ckdivmd divisor only
 * while that option selects "ppllckswitcher_fout1switcher".
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher;

import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.FoutSwitcherService;

import javafx.fxml.FXML;

public class Fout1SwitcherController extends SwitcherController {
	@FXML
	private FoutSwitcherService foutSwitcherService;

	/**
	 * The service is wired before the superclass, and the option id given here must match the
	 * literal passed in getOutPutFrequency.
	 */
	@Override
	public void setOptionService(OptionService optionService) {
		foutSwitcherService.setOptionService(optionService, "fout1switcher");
		super.setOptionService(optionService);
	}

	@Override
	public double getOutPutFrequency() {
		return foutSwitcherService.getOutputValue(super.getOutPutFrequency(), "ppllckswitcher_fout1switcher");
	}
}
