/*
 * Derives the allowed sampling value range from the PCLKB and AD clocks. CountingClockB is added
 * as a recalculation trigger, and setRange converts both Hz values to MHz before dividing cycle
 * counts by the AD clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;

public class InSampleValueCalculator2B extends IntSampleValueCalculator {

	protected IInputSocket		inputClockB;
	/**
	 * PCLKB in MHz, also filled by the subclass's setRange.
	 */
	protected double			clkb;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optsource = this.getItem().getOption().getPeers();
		inputClockB = optsource.getInputSocket("CountingClockB");
		registerCalculateTrigger(inputClockB);

	}

	@Override
	protected void setRange() {
		double pclkb = (Double) inputClockB.getValue();
		double adpclk = (Double) inputADClock.getValue();

		// A zero clock skips the update, leaving min and max as they were and avoiding division by
		// zero.
		if (Double.compare(pclkb, 0.0) != 0 && Double.compare(adpclk, 0.0) != 0) {
			clkb = pclkb / 1e6;
			adclk = adpclk / 1e6;
			double clock = clkb / adclk;
			// A clock ratio of 0.5 or 0.25 needs 6 cycles, otherwise 5; e.g. clkb 30 and adclk 60
			// give 0.5, so min is 0.1 and max is 255/60 = 4.25.
			if (Double.compare(clock, 0.5) == 0
					|| Double.compare(clock, 0.25) == 0) {
				min = Double.valueOf(df.format(6 / adclk));
			} else {
				min = Double.valueOf(df.format(5 / adclk));
			}
			max = Double.valueOf(df.format(255 / adclk));
		}
	}

}
