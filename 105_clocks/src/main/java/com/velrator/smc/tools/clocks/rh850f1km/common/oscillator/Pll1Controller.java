/*
 * Oscillator controller with empty hooks: it fetches no options, builds no UI, holds no state and
 * reports zero output frequency.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator;

import com.velrator.smc.tools.clocks.common.controller.AbstractOscillatorController;

public class Pll1Controller extends AbstractOscillatorController{

	@Override
	protected void setOperationEnable(boolean disable) {
	}

	@Override
	public double getOutPutFrequency() {
	    return 0;
	}

	@Override
	protected void initializOptions() {
	}

	@Override
	protected void initialUi() {
	}

	@Override
	public void dispose() {
	}

}
