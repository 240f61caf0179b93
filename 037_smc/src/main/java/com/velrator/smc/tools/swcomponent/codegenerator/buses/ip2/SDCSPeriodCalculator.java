/*
 * Computes a value from the BCLK input socket and the item's own option, then formats it for
 * display. registerCalculateTriggers looks up the socket and the option and registers both as
 * triggers, so calculateInput can only run after it. calculateInput stores the number through
 * setInput, and calculateActualInput reads it back through getInput to build the display string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SDCSPeriodCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputSdclk;
	protected IOption optCyc;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		inputSdclk = options.getInputSocket("BCLK"); //$NON-NLS-1$
		registerCalculateTrigger(inputSdclk);
		optCyc = getItem().getOption();
		registerCalculateTrigger(optCyc);
	}

	@Override
	protected void calculateInput() {
		double bclk;
		Double frequency = (Double) inputSdclk.getValue();
		// A null or exactly zero socket value falls back to the socket's default value, which is
		// used as is, without the division by 1000000.
		if (frequency == null || (Double.compare(frequency, 0) == 0)) { 
			bclk = (Double) inputSdclk.getDefaultValue();
		} else {
			bclk = (frequency / 1000000);
		}
		// Example: 50000000 on the socket gives bclk 50, and a selection value of 2 gives 2 * 1000
		// / 50 = 40.
		double actualValue = optCyc.getSelection().getValue() * 1000L / bclk; 
		setInput(actualValue);
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		// Keeps up to six fraction digits and drops trailing zeros, and English symbols make the
		// separator a dot: 40.0 becomes "40", and 100.0 / 3 becomes "33.333333".
		DecimalFormat formatter = new DecimalFormat("0.######", new DecimalFormatSymbols(
				Locale.ENGLISH));
		setActualInput(formatter.format(getInput()));
	}

}
