/*
 * Builds the one-pulse-output allocatable's editor composite and problem checker and gives its
 * setting id. initializeOptionSource masks whole options and single items named in two id arrays
 * held as instance fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.PinSettingProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractOnePulseOutput extends EditorGeneratedAllcatable {

	/**
	 * Each call builds a new OnePulseOutputCompositeSource bound to this allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new OnePulseOutputCompositeSource(this);
	}

	protected String getSettingId() {
		return IP2Constants.IP2INPUTIT;
	}

	/**
	 * Masking runs in two passes: first the whole options in maskedOptions, then items inside the
	 * taudinputsel option. Ids with no match in this option source are skipped without error.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}

		Option optTarget = optionSource.getAnyOption(IP2Constants.OPTION_TAUDINPUTSEL);
		// Without taudinputsel no item is masked, but the options masked above stay masked.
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

	private String[] maskedOptions = { IP2Constants.OPTION_INPUTSIGNAL, IP2Constants.OPTION_INPUTSOURCE,
			IP2Constants.OPTION_INTERRUPT_NUMBER };
	/**
	 * These ids are looked up only inside the taudinputsel option, not in other options.
	 */
	private String[] MaskedItems = { IP2Constants.ITEM_PORTTAUD, IP2Constants.ITEM_TAUD0CH1,IP2Constants.ITEM_TAUD0CH0, IP2Constants.ITEM_TAUD1CH0, IP2Constants.ITEM_TSG30CH1,
			IP2Constants.ITEM_PORTRSENT0RX };

	/**
	 * Each call builds a new PinSettingProblemChecker bound to this allocatable.
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {

		return new PinSettingProblemChecker(this);
	}
}
