/*
 * Publishes the selected amplification factor as an output socket value, recalculating it whenever
 * the amplification factor option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * PGAGainOutputValueCalculator class.
 * Outputs the selected amplification factor.
 *
 */
public class PGAGainOutputValueCalculator extends AbstractOutputSocketValueCalculator {
	private IOption optAmpFactSelect;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();
		
		// The option is looked up here, so calculateValue depends on registration having run
		// first.
		optAmpFactSelect = optionSource.getOption(IP1Constants.OPTION_AMP_FACT_SELECT);
		
		registerCalculateTrigger(optAmpFactSelect);
	}

	@Override
	protected void calculateValue() {
		// The value is the selected item's id, such as "x16", not a number.
		setValue(optAmpFactSelect.getSelection().getId());
	}
}
