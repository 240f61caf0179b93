/*
 * Produces a wait-count register value as at least four uppercase hex digits, using the two clock
 * input sockets and the clock value typed into the OptClkVal option, or an empty string when that
 * text does not parse as a number.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CCRWAITTagValCalculatorRX23EB extends AbstractTagValueCalculator {

	private double iClk; //MHz
	private double bClk;
	
	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		/* External ADC clock(PCLKB Hz) */
		IInputSocket inputBClock = source.getInputSocket("CountClockB");
		/* Internal ADC clock(ICLK Hz) */
		IInputSocket inputIClock = source.getInputSocket("CountClockI");
		/* Internal ADC clock(Mhz) */
		IDynamicItem item = (IDynamicItem) source.getOption("OptClkVal").getSelection();
		String input = item.getInput();
		
		// Socket values are cast to Double and divided down to MHz; waitCount reads these fields,
		// so they must be set before it is called.
		bClk = (Double)inputBClock.getValue();
		bClk /= 1000000;
		iClk = (Double)inputIClock.getValue();
		iClk /= 1000000;
		
		try{
			double valueOptClk  = Double.parseDouble(input);
			int regVal = waitCount(valueOptClk);
			 return String.format(Locale.ENGLISH, "%04X", regVal);
		} catch(NumberFormatException e) {
			return "";
		}
	}
	
	/**
	 * Example with iClk 32, bClk 32 and optClk 8: 2*1 + 3*4 + 2*32 + 1 = 79, 79 / 5 = 15.8,
	 * ceiling 16, printed as "0010".
	 */
	private int waitCount(double optClk) {
		
		double waitCntPCLKB = 2 * (iClk / bClk);
		double waitCntPCLK = 3 * (iClk / optClk);
		double wait2us = 2 * iClk;
		
		return (int)Math.ceil((waitCntPCLKB + waitCntPCLK + wait2us + 1) / 5);
	}
}
