/*
 * Sets up the input pulse interval function as an editor-backed allocatable. It supplies an
 * InputPulseIntervalCompositeSource and a PinSettingProblemChecker, both built around this object,
 * and returns IP2INPUTIT as its setting id. initializeOptionSource hides four options and six
 * items of the Taudselection option by marking them masked, and skips any id the option source
 * does not contain.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractInputPulseInterval extends EditorGeneratedAllcatable {
	/**
	 * Options masked by initializeOptionSource; getAnyOption returning null for an id just skips
	 * it, so listing an id the source lacks has no effect.
	 */
	private String[] maskedOptions = { IP2Constants.OPTION_INPUTSIGNAL, IP2Constants.OPTION_INPUTSOURCE,
			IP2Constants.OPTION_NOISEFILTERMODE, IP2Constants.OPTION_INTERRUPT_NUMBER };

	/**
	 * Items masked inside the Taudselection option only; the trailing comma is legal in a Java
	 * array initializer and adds no element.
	 */
	private String[] maskedTaudselItems = { IP2Constants.ITEM_PORTTAUD,
			IP2Constants.ITEM_TAUD0CH1, IP2Constants.ITEM_TAUD0CH0, IP2Constants.ITEM_TAUD1CH0,
			IP2Constants.ITEM_TSG30CH1, IP2Constants.ITEM_PORTRSENT0RX, };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new InputPulseIntervalCompositeSource(this);
	}

	protected String getSettingId() {
		return IP2Constants.IP2INPUTIT;
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
		// When the source has no Taudselection option, none of the items below are masked, while
		// the option loop above has already run.
		Option taudSelect = optionSource.getAnyOption(IP2Constants.OPTION_TAUDINPUT);

		if (taudSelect != null) {
			for (String maskedItem : maskedTaudselItems) {
				Item item = taudSelect.getAnyItem(maskedItem);
				if (item != null) {
					item.setMasked(true);
				}
			}
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {

		return new PinSettingProblemChecker(this);
	}

}
