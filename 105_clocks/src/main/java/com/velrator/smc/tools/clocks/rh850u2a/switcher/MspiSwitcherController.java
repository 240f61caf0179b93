/*
 * Derives the MSPI clock shown by this connected-output switcher. It hands the option service to
 * an injected MspiSwitcherService and returns the superclass frequency after that service applies
 * any ckdivmd division.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher;

import com.velrator.smc.tools.clocks.common.controller.ConnectOutPutSwitcherController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.MspiSwitcherService;

import javafx.fxml.FXML;

public class MspiSwitcherController extends ConnectOutPutSwitcherController {
	@FXML
	private MspiSwitcherService mspiSwitcherService;

	/**
	 * The service is wired before the superclass; the FXML-injected field must be non-null here.
	 */
	@Override
	public void setOptionService(OptionService optionService) {
		mspiSwitcherService.setOptionService(optionService);
		super.setOptionService(optionService);
	}

	@Override
	public double getOutPutFrequency() {
		return mspiSwitcherService.getOutputValue(super.getOutPutFrequency());
	}
}
