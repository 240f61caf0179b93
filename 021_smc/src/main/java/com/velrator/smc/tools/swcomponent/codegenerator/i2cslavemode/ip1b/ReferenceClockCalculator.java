/*
 * Derives a reference clock by dividing the counting clock by 1000000 and by 2 to the power of the
 * bitrate calculator's divider exponent. The result is halved when the SDA counter clock selection
 * is InterReferClock2. It recalculates when the counting clock or the SDA option changes. It also
 * recalculates when the bitrate calculator reports a new actual input through its self listener,
 * because the divider exponent comes from that calculator's latest search.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;

import java.util.Locale;

public class ReferenceClockCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputSocketPclkb;
	protected IOption optBitrate;
	protected IOption optSDAClock;
	protected double clockValue;
    protected BitrateValueCalculator calculator;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		inputSocketPclkb = options.getInputSocket("CountingClock");
		registerCalculateTrigger(inputSocketPclkb);

		optBitrate = options.getOption("Bitrate");
		calculator = (BitrateValueCalculator) optBitrate.getItem(
				"FreeValue").getAdapter(IItemValueCalculator.class);
		// The listener lets a new divider from the bitrate search update this value, even though
		// Bitrate is not a registered trigger.
		if (calculator != null) {
			calculator.addSelfItemValueCalculatorListener(valueCalculatorListener);
		}

		optSDAClock = options.getOption("SDACounterClock");
		registerCalculateTrigger(optSDAClock);

	}

	@Override
	protected void calculateInput() {
        clockValue = calculateClockValue();

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
        setActualInput(valueToString(clockValue));

	}

	protected String valueToString(double actualValue) {
		String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		return removeTrailingZero(actualString);
	}

	protected String removeTrailingZero(String s) {

		int dotPos = s.indexOf('.');
		if (dotPos < 0) {
			return s;
		}
		s = s.replaceAll("0*$", "");
		s = s.replaceAll("\\.$", "");
		return s;
	}

	protected double calculateClockValue() {

		double pclk;
		Double frequency = (Double) inputSocketPclkb.getValue();
		// A null or zero clock falls back to the socket default.
		if (frequency != null && Double.compare(frequency, 0.0) != 0) {
			pclk = frequency;
		} else {
			pclk = (Double) inputSocketPclkb.getDefaultValue();
		}
		int clkDiv = calculator.getCksValue();
		// E.g. pclk 32000000 with cks 3 gives 32 / 8 = 4, or 2 with InterReferClock2.
		Double ref = ((pclk / 1000000.0) / (Math.pow(2, clkDiv)));
        if (optSDAClock.getSelection().getId().equals("InterReferClock2")) {
            ref = ref / 2;
        }
        return ref;
    }

	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {

		// Recomputes directly instead of going through the triggers. calculateInput runs first so
		// that calculateActualInput formats the new value.
		@Override
		public void actualInputChanged(ItemValueCalculatorEvent event) {
            calculateInput();
            calculateActualInput();
        }
	};
}
