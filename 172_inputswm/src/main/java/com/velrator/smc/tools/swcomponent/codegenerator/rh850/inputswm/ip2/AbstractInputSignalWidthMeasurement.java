/*
 * Marks chosen settings as masked when the allocatable editor sets up its option source. Two
 * options are masked, and six items under the "Taudselection" option are masked as well. The class
 * also supplies the UI composite, the setting id and the pin conflict checker, and it passes this
 * instance to the composite and to the checker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractInputSignalWidthMeasurement extends
		EditorGeneratedAllcatable {
	// options which is masked to hidden
	private String[] maskedOptions = { IP2Constants.OPTION_INPUTSIGNAL,IP2Constants.OPTION_NOISEFILTERMODE };

	// items of "Taudselection" which is masked to hidden
	private String[] MaskedItems = { IP2Constants.ITEM_PORTTAUD,
			IP2Constants.ITEM_TAUD0CH1, IP2Constants.ITEM_TAUD0CH0,
			IP2Constants.ITEM_TAUD1CH0, IP2Constants.ITEM_TSG30CH1,
			IP2Constants.ITEM_PORTRSENT0RX };

	/**
	 * Any name not found in the source is skipped, so a subclass whose source lacks some of these
	 * options or items still initializes.
	 */
	private void maskOptions(AllocatableOptionSource optionSource) {
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
		Option optTarget = optionSource
				.getAnyOption(IP2Constants.OPTION_TAUDINPUT); // Get
																// "Taudselection"
																// option
		if (optTarget == null) {
			// By this point the options have already been masked, so a missing "Taudselection"
			// option skips only the item masking.
			return;
		}
		for (String MaskedItem : MaskedItems) {
			Item item = optTarget.getAnyItem(MaskedItem); // found item in
															// "Taudselection"
															// which need
															// to be
															// masked
			if (item != null) {
				item.setMasked(true); // masked item in "Taudselection"
			}
		}
	}

	// Masks the options and "Taudselection" items which are hidden
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// This is the only caller of maskOptions, so masking happens only when the option source
		// is initialized.
		maskOptions(optionSource);
	}

	protected AbstractCompositeSource initializeComposite() {
		// The composite receives this allocatable, so its UI works on the same masked option
		// source.
		return new InputSignalWidthCompositeSource(this);
	}

	protected String getSettingId() {
		// This id is the package name held in IP2Constants.
		return IP2Constants.IP2INPUTIT;
	}

	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// The checker is bound to this allocatable and lets paired TAUD input channels share a
		// function without a pin conflict.
		return new PinSettingProblemChecker(this);
	}
}
