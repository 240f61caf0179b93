/*
 * Computes a display value from the selected value of the item's option and the BCLK input socket
 * of its peer options. registerCalculateTriggers fetches both and registers them as calculate
 * triggers. calculateInput combines them into the input, and calculateActualInput formats that
 * input as text. No register value is derived.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BusPeriodCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputBclk;

	protected IOption optCyc;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		inputBclk = options.getInputSocket("BCLK");
		// Registering the socket and the option lets a change to either of them trigger a
		// recalculation.
		registerCalculateTrigger(inputBclk);

		optCyc = getItem().getOption();
		registerCalculateTrigger(optCyc);
	}

	protected void calculateInput() {
		Double frequency = (Double)inputBclk.getValue();
		double bclk;
		// A missing or zero frequency falls back to the socket's default value, used without
		// scaling, so a zero frequency does not reach the division below.
		if(frequency == null || Double.compare(frequency, 0.0)==0) {
			bclk = (Double)inputBclk.getDefaultValue();
		} else {
			bclk = frequency/1000000;
		}

		// Example: a frequency of 50,000,000 gives bclk 50, and a selection value of 4 then yields
		// 4*1000/50 = 80.
		double actualValue = optCyc.getSelection().getValue()*1000/bclk;
		setInput(actualValue);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		/** don't do anything*/
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		// Allows up to six fraction digits, drops trailing zeros and always uses a dot as the
		// decimal separator, whatever the default locale. For example, 80.0 becomes "80" and 1/3
		// becomes "0.333333".
		DecimalFormat formatter = new DecimalFormat("0.######",new DecimalFormatSymbols(Locale.ENGLISH));
		setActualInput(formatter.format(getInput()));
	}

}
