/*
 * Configures the ip2 setting for this component: it reports the setting id, marks a fixed set of
 * options and Taudselection items as masked when the option source is initialized, and supplies
 * the composite and the pin problem checker. The base class calls the overridden hooks.
 * maskOptions runs only from initializeOptionSource, so masking applies to whichever option source
 * that hook receives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.ui.OiofwidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractOiofwidth extends EditorGeneratedAllcatable {

	/**
	 * Option ids to mask; they equal IP2Constants.OPTION_INPUTSIGNAL, OPTION_INPUTSOURCE,
	 * OPTION_INTERRUPT_NUMBER and OPTION_NOISEFILTERMODE.
	 */
	private String[] maskedOptions = { "inputSignal", "inputSource", "interruptNumber", "NoiseFilterMode" };
	/**
	 * Items of the Taudselection option that get marked masked.
	 */
	private String[] MaskedItems = { IP2Constants.ITEM_PORTTAUD, IP2Constants.ITEM_TAUD0CH1,
			IP2Constants.ITEM_TAUD0CH0, IP2Constants.ITEM_TAUD1CH0, IP2Constants.ITEM_TSG30CH1,
			IP2Constants.ITEM_PORTRSENT0RX };

	@Override
	protected String getSettingId() {
		return IP2Constants.IP2OIOFWIDTH;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		this.maskOptions(optionSource);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new OiofwidthCompositeSource(this);
	}

	private void maskOptions(AllocatableOptionSource optionSource) {
		for (String maskedOption : this.maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			// An id missing from this option source is skipped instead of failing.
			if (option != null) {
				option.setMasked(true);
			}
		}

		Option optTarget = optionSource.getAnyOption("Taudselection");
		// Without the Taudselection option there are no items to mask, so the method ends here;
		// the options above are already masked.
		if (optTarget == null) {
			return;
		}

		for (String MaskedItem : MaskedItems) {
			Item item = optTarget.getAnyItem(MaskedItem);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Pin conflicts are judged by the channel pairing rule in PinSettingProblemChecker.
		return new PinSettingProblemChecker(this);
	}
}
