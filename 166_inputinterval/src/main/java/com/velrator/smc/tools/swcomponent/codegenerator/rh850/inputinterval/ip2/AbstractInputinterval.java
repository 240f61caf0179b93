package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.PinSettingProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Base of the ip2 input interval allocatables (C1M, U2A, U2C). It hides the input signal option and
 * the device-specific taudinputsel items; a device unmasks those it offers.
 */
public abstract class AbstractInputinterval extends EditorGeneratedAllcatable {

	private String[] maskedOptions = { "inputSignal" };

	private String[] maskedItems = { "PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX" };

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2";
	}

	/**
	 * Options and items that the option source does not hold are skipped.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
		Option inputSource = optionSource.getAnyOption("taudinputsel");
		if (inputSource == null) {
			return;
		}
		for (String maskedItem : maskedItems) {
			Item item = inputSource.getAnyItem(maskedItem);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	}
}
