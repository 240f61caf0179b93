/*
 * Works out the GPT count clock frequency shown for the PCLK choices of the ClkSrc option. It
 * recalculates whenever the CountClockA input socket or the ClkSrc option changes. The frequency
 * is rounded to six decimals, stored as the numeric input and shown as text. This calculator
 * produces no register value.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressWarnings(value = { "restriction" })
public class GTPClkValueCalculatorRX261 extends AbstractItemValueCalculator {

	protected IInputSocket inputCClock;

	protected IOption optCLKSRC;

	protected String gptClkFreq;

	// English symbols make the decimal separator '.', so the formatted text can be parsed back
	// with Double.parseDouble.
	protected DecimalFormat df = new DecimalFormat("0.######",
			new DecimalFormatSymbols(Locale.ENGLISH));
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		final IAllocatableOptionSource source = getItem().getOption().getPeers();

		inputCClock = getPCLK(source);
		optCLKSRC = source.getOption("ClkSrc");
		registerCalculateTrigger(inputCClock);
		registerCalculateTrigger(optCLKSRC);
	}

	// Overridable lookup of the clock input socket, which is CountClockA here.
	protected IInputSocket getPCLK(IAllocatableOptionSource source) {
		return source.getInputSocket("CountClockA");
	}

	protected void calculateInput() {
		final double gptclk = CalculateTmPrdRegRX261.calculateGPTFreq(inputCClock, optCLKSRC);
		 // Rounds to at most six decimals, so 1/3 becomes "0.333333". Both the input and the shown
		 // text use this rounded value.
		 gptClkFreq = df.format(gptclk);
		setInput(Double.parseDouble(gptClkFreq));
	}

	protected void calculateActualInput() {
		setActualInput(gptClkFreq);
	}

	protected void calculateRegisterValue() {
		// 不要
	}

}
