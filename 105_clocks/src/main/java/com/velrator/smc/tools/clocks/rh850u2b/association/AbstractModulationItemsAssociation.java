/*
 * Base class for associations that enable or disable individual modulation-frequency items
 * according to the selected main oscillator frequency. The final initialize looks up
 * mainOSCFrequency, registers it as a trigger, and then calls initializeOthers, where subclasses
 * assign optModulationFrequency and their own options. refreshModulationFreItems maps the
 * oscillator selection to a frequency token. It enables only items whose id starts with that
 * token's prefix, and disables every item when no token applies.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public abstract class AbstractModulationItemsAssociation extends AbstractOptionAssociation {

	protected OptionItem optMainOSCFrequency;

	protected OptionItem optModulationFrequency;

	public AbstractModulationItemsAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	final protected void initialize() {
		this.optMainOSCFrequency = this.optionService.getOptionItem("mainOSCFrequency");
		this.registerTriggers(this.optMainOSCFrequency);

		this.initializeOthers();
	}

	protected abstract void initializeOthers();

	protected void refreshModulationFreItems() {
		String FPFDFre = this.getFPFDFrequency();
		if (FPFDFre == null) {
			this.clearEnableStatus();
			return;
		}

		// Example: a selection of mainOSCFrequency25 gives the token 12_5 and the prefix
		// ModulationFrequency12_5_, so only ids starting that way stay enabled. The trailing
		// underscore keeps a token from matching ids whose digits merely begin with it.
		String modulationFreIdHeader = "ModulationFrequency" + FPFDFre + "_";
		for (Options.Option.Item modulationFre : this.optModulationFrequency.getItems()) {
			if (modulationFre.getId().startsWith(modulationFreIdHeader)) {
				((StaticItem) modulationFre).setEnabled(true);
			} else {
				((StaticItem) modulationFre).setEnabled(false);
			}
		}
	}

	private void clearEnableStatus() {
		if (this.optModulationFrequency == null) {
			return;
		}

		for (Options.Option.Item modulationFre : this.optModulationFrequency.getItems()) {
			((StaticItem) modulationFre).setEnabled(false);
		}
	}

	/**
	 * Returns null when the option is missing or the selection is not listed; mainOSCFrequency20
	 * and mainOSCFrequency40 share the token 20.
	 */
	private String getFPFDFrequency() {
		String FPFDFre = null;
		if (this.optMainOSCFrequency == null) {
			return FPFDFre;
		}
		String mainOSCFrequency = this.optMainOSCFrequency.getSelection();
		switch (mainOSCFrequency) {
		case "mainOSCFrequency24":
			FPFDFre = "8";
			break;
		case "mainOSCFrequency25":
			FPFDFre = "12_5";
			break;
		case "mainOSCFrequency16":
			FPFDFre = "16";
			break;
		case "mainOSCFrequency20":
		case "mainOSCFrequency40":
			FPFDFre = "20";
			break;
		default:
			break;
		}
		return FPFDFre;
	}
}
