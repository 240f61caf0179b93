/*
 * Ties the EXTCLK1ODivider option to EXTCLK1OUsed. Each change to EXTCLK1OUsed triggers
 * refreshOptions, which enables the divider for the selection enable and disables it for disable.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class EXTCLK1OUsedAssociation extends AbstractOptionAssociation {

	private OptionItem optEXTCLK1OUsed;
	private OptionItem optEXTCLK1ODivider;

	public EXTCLK1OUsedAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		this.optEXTCLK1OUsed = this.optionService.getOptionItem("EXTCLK1OUsed");
		this.optEXTCLK1ODivider = this.optionService.getOptionItem("EXTCLK1ODivider");

		this.registerTriggers(this.optEXTCLK1OUsed);
	}

	@Override
	protected void refreshOptions() {
		String EXTCLK1OUsed = this.optEXTCLK1OUsed.getSelection();
		// Any other selection leaves the divider's enabled state exactly as it was.
		switch (EXTCLK1OUsed) {
		case "enable":
			this.optEXTCLK1ODivider.setEnabled(true);
			break;
		case "disable":
			this.optEXTCLK1ODivider.setEnabled(false);
			break;
		default:
			break;
		}
	}
}
