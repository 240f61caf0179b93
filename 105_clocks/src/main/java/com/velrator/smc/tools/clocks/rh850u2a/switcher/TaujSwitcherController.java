/*
 * Derives the TAUJ clock shown by this connected-output switcher. It hands the option service to
 * an injected TaujSwitcherService and returns the superclass frequency after that service applies
 * any ckdivmd division.
 */
package com.velrator.smc.tools.clocks.rh850u2a.switcher;

import com.velrator.smc.tools.clocks.common.controller.ConnectOutPutSwitcherController;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.rh850u2a.switcher.service.TaujSwitcherService;

import javafx.fxml.FXML;

public class TaujSwitcherController extends ConnectOutPutSwitcherController {
	@FXML
	private TaujSwitcherService taujSwitcherService;

	/**
	 * The service is wired before the superclass; the FXML-injected field must be non-null here.
	 */
	@Override
	public void setOptionService(OptionService optionService) {
		taujSwitcherService.setOptionService(optionService);
		super.setOptionService(optionService);
	}

	@Override
	public double getOutPutFrequency() {
		return taujSwitcherService.getOutputValue(super.getOutPutFrequency());
	}
}
