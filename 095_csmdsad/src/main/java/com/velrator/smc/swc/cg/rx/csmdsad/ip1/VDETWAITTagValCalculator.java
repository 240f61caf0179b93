/*
 * Computes the VDETWAIT register value from the CountClockI input clock and returns it as four
 * uppercase hex digits.
 */
package com.velrator.smc.swc.cg.rx.csmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate VDETWAIT
 */
public class VDETWAITTagValCalculator extends AbstractTagValueCalculator {
	private double iclk;

	/** {@inheritDoc} */
	public String getValue() {
		IInputSocket inputIClock;
		IAllocatableOptionSource optSrc = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		inputIClock = optSrc.getInputSocket("CountClockI");
		this.iclk = (Double) inputIClock.getValue();

		/* Transform Hz to MHz */
		this.iclk /= 1000000;

		int regVal = waitCount();

		return String.format(Locale.ENGLISH, "%04X", Integer.valueOf(regVal));
	}

	private int waitCount() {
		double waitCntPCLK;
		int waitCNT;
		// The wait count is ceil((20 * clock in MHz + 1) / 5). For example, 40 MHz gives 800, then
		// 801 / 5 = 160.2, which rounds up to 161, and getValue prints that as "00A1".
		waitCntPCLK = (20 * iclk);
		waitCNT = (int) Math.ceil((waitCntPCLK + 1) / 5);
		return waitCNT;
	}

}
