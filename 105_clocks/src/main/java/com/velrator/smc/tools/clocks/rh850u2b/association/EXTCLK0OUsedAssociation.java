/*
 * Ties the EXTCLK0ODivider option to EXTCLK0OUsed. Each change to EXTCLK0OUsed triggers
 * refreshOptions, which enables the divider for the selection enable and disables it for disable.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class EXTCLK0OUsedAssociation extends AbstractOptionAssociation {

	private OptionItem optEXTCLK0OUsed;
	private OptionItem optEXTCLK0ODivider;

	public EXTCLK0OUsedAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		this.optEXTCLK0OUsed = this.optionService.getOptionItem("EXTCLK0OUsed");
		this.optEXTCLK0ODivider = this.optionService.getOptionItem("EXTCLK0ODivider");

		this.registerTriggers(this.optEXTCLK0OUsed);
	}

	@Override
	protected void refreshOptions() {
		String EXTCLK0OUsed = this.optEXTCLK0OUsed.getSelection();
		// Any other selection leaves the divider's enabled state exactly as it was.
		switch (EXTCLK0OUsed) {
		case "enable":
			this.optEXTCLK0ODivider.setEnabled(true);
			break;
		case "disable":
			this.optEXTCLK0ODivider.setEnabled(false);
			break;
		default:
			break;
		}
	}

}
