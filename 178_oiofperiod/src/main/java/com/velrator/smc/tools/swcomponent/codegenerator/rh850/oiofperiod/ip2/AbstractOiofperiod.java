/*
 * Supplies the OIOFPERIOD allocatable with its setting id, its composite source, a pin-setting
 * problem checker and an option-source setup step. Both the composite and the checker are built
 * around this instance. When the option source is initialized, each option named in maskedOptions
 * is masked, and each item named in maskedTaudselItems is masked inside the Taudselection option.
 * Ids that the source does not hold are skipped without error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * This class is the entry of the RH850 OIOFPERIOD. The features of the
 * OIOFPERIOD are represented by this class.
 */
public abstract class AbstractOiofperiod extends EditorGeneratedAllcatable {
	/**
	 * Whole options that are masked whenever they exist in the option source.
	 */
	private String[] maskedOptions = {
			IP2Constants.OPTION_INPUTSIGNAL,
			IP2Constants.OPTION_NOISEFILTERMODE };
	/**
	 * Items masked only inside the Taudselection option, not across the whole source.
	 */
	private String[] maskedTaudselItems = {
			IP2Constants.ITEM_PORTTAUD,
			IP2Constants.ITEM_TAUD0CH1,
			IP2Constants.ITEM_TAUD0CH0,
			IP2Constants.ITEM_TAUD1CH0,
			IP2Constants.ITEM_TSG30CH1,
			IP2Constants.ITEM_PORTRSENT0RX };
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getSettingId() {
		return IP2Constants.IP1OIOFPERIOD;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new OiofperiodCompositeSource(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		for (String maskedOption : this.maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}

		Option taudSelect = optionSource
				.getAnyOption(IP2Constants.OPTION_TAUDINPUT);
		// Without a Taudselection option no items are masked, but the options masked above stay
		// masked.
		if (taudSelect == null)
			return;

		for (String maskedItem : this.maskedTaudselItems) {
			Item item = taudSelect.getAnyItem(maskedItem);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}
}
