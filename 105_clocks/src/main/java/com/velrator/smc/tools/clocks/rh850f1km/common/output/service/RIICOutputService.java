/*
 * Reads the iicoutput option item to decide whether the output is off, and reports half of
 * currentValue as its frequency.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.output.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

public class RIICOutputService extends CommonOutputService {

	private OptionItem effectiveOption;

	public RIICOutputService(String id, String outputId, String outputTitle) {
		super(id, outputId, outputTitle);
	}

	@Override
	protected void initializOptions() {
		super.initializOptions();
		effectiveOption = optionService.getOptionItem("iicoutput");
	}

	@Override
	public boolean getDisable() {
		// Matches any selection containing "disable", such as disable_iicoutput.
		if (effectiveOption.getSelection().contains("disable")) {
			return true;
		}
		return false;
	}

	@Override
	public double getOutPutFrequency() {
		// For example, 16000 is reported as 8000.
		return currentValue / 2;
	}
}
