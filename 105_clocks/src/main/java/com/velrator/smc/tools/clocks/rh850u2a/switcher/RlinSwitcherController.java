/*
 * Derives the RLIN clock shown by this connected-output switcher. It hands the option service to
 * an injected RlinSwitcherService and returns the superclass frequency after that service divides
 * it and toggles the divider option.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher;

import com.velrator.smc.tools.clocks.common.controller.ConnectOutPutSwitcherController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.RlinSwitcherService;

import javafx.fxml.FXML;

public class RlinSwitcherController extends ConnectOutPutSwitcherController {
	@FXML
	private RlinSwitcherService rlinSwitcherService;

	/**
	 * The service is wired before the superclass; the FXML-injected field must be non-null here.
	 */
	@Override
	public void setOptionService(OptionService optionService) {
		rlinSwitcherService.setOptionService(optionService);
		super.setOptionService(optionService);
	}

	@Override
	public double getOutPutFrequency() {
		return rlinSwitcherService.getOutputValue(super.getOutPutFrequency());
	}
}
