/*
 * Scales the ADC clock shown by this switcher. It hands the option service to an FXML-injected
 * ClkaAdcSwitcherService, then passes the superclass output frequency through that service's
 * divider before returning it.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher;

import com.velrator.smc.tools.clocks.common.controller.SwitcherController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.ClkaAdcSwitcherService;

import javafx.fxml.FXML;

public class ClkaAdcSwitcherController extends SwitcherController {
	@FXML
	private ClkaAdcSwitcherService clkaAdcSwitcherService;

	/**
	 * The service is wired first, so its option items are in place before the superclass receives
	 * the same option service. The injected field must already be set by the FXML loader.
	 */
	@Override
	public void setOptionService(OptionService optionService) {
		clkaAdcSwitcherService.setOptionService(optionService);
		super.setOptionService(optionService);
	}

	@Override
	public double getOutPutFrequency() {
		return clkaAdcSwitcherService.getOutputValue(super.getOutPutFrequency());
	}
}
