/*
 * Computes the PGA stabilization wait count from the clock frequency and the selected
 * amplification factor, returned as a decimal string for a template tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Stabilization time calculator.
 */
public class StabilizationTimeCalculator extends AbstractTagValueCalculator {
	/**
	 * Wait time.
	 */
	protected double waitTime;

	/**
	 * Amplification factor selection option.
	 */
	private IOption optAmpFactorSelect;

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);

		optAmpFactorSelect = optionSource
				.getOption(IP1Constants.OPTION_AMP_FACT_SELECT);

		IInputSocket fCLKClock = optionSource
				.getInputSocket(IP1Constants.FCLK);

		IInputSocket fCLKMaxClock = optionSource
				.getInputSocket(IP1Constants.FCLK_MAX);

		double fclk = (Double) fCLKClock.getValue();

		// A zero clock falls back to the maximum clock socket when one exists.
		if (0 == fclk && null != fCLKMaxClock) {
			fclk = (Double) fCLKMaxClock.getValue();
		}

		// convert Hz to MHz
		fclk = fclk / (1000 * 1000);

		if (optAmpFactorSelect
				.isActive(IP1Constants.ITEM_AMP_FACT_SELECT_X4)
				|| optAmpFactorSelect
						.isActive(IP1Constants.ITEM_AMP_FACT_SELECT_X8)) {
			waitTime = 5; // (5 us)
		} else {
			waitTime = 10; // (10 us)
		}

		// With a 32 MHz clock and x16 gain, waitTime is 10, so (320 - 8) / 12 = 26; with x4 it is
		// (160 - 8) / 12, about 12.67, rounded up to 13.
		int waitCount = (int) Math.ceil((fclk * waitTime - 8) / 12);

		// At low clocks the formula gives zero or less, for example 1 MHz with x4 gives
		// ceil(-0.25) = 0, so the count is held at a minimum of 1.
		waitCount = waitCount < 1 ? 1 : waitCount;

		return String.format("%d", waitCount);
	}

}
