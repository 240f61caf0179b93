/*
 * Base component that hides unsupported input choices and binds the composite UI and the pin
 * setting problem checker to this instance. initializeOptionSource masks six Taudselection items
 * and then the whole inputSignal option, and getSettingId returns an id whose text equals this
 * package's name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui.InputSignalWidthJudgmentCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

/**
 * @brief 输入信号波宽的抽象基类
 */
public abstract class AbstractInputSignalWidthJudgment extends EditorGeneratedAllcatable {
	/**
	 * Item ids that maskItems looks up in the Taudselection option and marks as masked.
	 */
	private String[] maskedItems = {
			IP2Constants.ITEM_PORTTAUD, IP2Constants.ITEM_TAUD0CH1, IP2Constants.ITEM_TAUD0CH0,
			IP2Constants.ITEM_TSG30CH1, IP2Constants.ITEM_TAUD1CH0, IP2Constants.ITEM_PORTRSENT0RX };

	/**
	 * @brief mask unsupported options.
	 */
	private void maskItems(final AllocatableOptionSource optionSource) {
		for (String maskedItem : maskedItems) {
			// The getAnyOption result is used without a null check, so the Taudselection option
			// must exist in the given source.
			Item item = optionSource.getAnyOption(IP2Constants.OPTION_TAUDINPUT).getAnyItem(maskedItem);
			// Ids the option does not contain are skipped, so an option source without some of
			// these items still initializes.
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	/**
	 * @brief initialize Option Source.
	 */
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		maskItems(optionSource);
		// Masks the inputSignal option as a whole, on top of the single Taudselection items masked
		// above.
		optionSource.getAnyOption(IP2Constants.OPTION_INPUTSIGNAL).setMasked(true);
	}

	/**
	 * @brief initialize Composite
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Each call builds a new composite bound to this component.
		return new InputSignalWidthJudgmentCompositeSource(this);
	}

	/**
	 * @brief get setting ID.
	 */
	protected String getSettingId() {
		return IP2Constants.IP2INPUTIT;
	}

	/**
	 * @brief Initialize problem checker
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Each call returns a new PinSettingProblemChecker bound to this component.
		return new PinSettingProblemChecker(this);
	}
}
