/*
 * Computes the counter clock shown for an LPT item. registerCalculateTriggers makes the lptclk,
 * pclkb and clock-source sockets and the clocksource and frequencydivider options recalculation
 * triggers. calculateInput derives the clock from the lptclk socket and the selected divider and
 * stores it in cntClk. calculateActualInput formats that stored value as display text. The
 * register-value step is left empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClockSourceValueCalculator extends AbstractItemValueCalculator
{
	protected IInputSocket inputSocketLptclk;
	protected IInputSocket inputSocketLptClockSource;
	protected IInputSocket inputSocketIclk;
	protected IInputSocket inputSocketPclkb;
	protected IOption optCntClkDivide;
	protected IOption optClockSource;
	protected double cntClk;
	/**
	 * Maps divider item ids to divisors; calculateClockValue uses 2 for any id not in the map.
	 */
	protected static final Map<String, Integer> clkDivisions;

	static {
		clkDivisions = new HashMap<String, Integer> ();
		clkDivisions.put ("1_1", 1);
		clkDivisions.put ("1_2", 2);
		clkDivisions.put ("1_4", 4);
		clkDivisions.put ("1_8", 8);
		clkDivisions.put ("1_16", 16);
		clkDivisions.put ("1_32", 32);
	}

	@Override
	protected void registerCalculateTriggers ()
	{
		super.registerCalculateTriggers ();
		IAllocatableOptionSource options = this.getItem ().getOption ().getPeers ();
		inputSocketLptclk = options.getInputSocket ("lptclk");
		this.registerCalculateTrigger (inputSocketLptclk);

		inputSocketLptClockSource = options.getInputSocket ("BSP_CFG_LPT_CLOCK_SOURCE");
		this.registerCalculateTrigger (inputSocketLptClockSource);

		inputSocketPclkb = options.getInputSocket ("pclkb");
		this.registerCalculateTrigger (inputSocketPclkb);

		inputSocketLptClockSource = options.getInputSocket ("BSP_CFG_LPT_CLOCK_SOURCE");
		this.registerCalculateTrigger (inputSocketLptClockSource);

		optClockSource = options.getOption ("clocksource");
		this.registerCalculateTrigger (optClockSource);

		optCntClkDivide = options.getOption ("frequencydivider");
		this.registerCalculateTrigger (optCntClkDivide);

	}

	@Override
	protected void calculateInput ()
	{
		cntClk = calculateClockValue ();
	}

	@Override
	protected void calculateRegisterValue ()
	{
	}

	@Override
	protected void calculateActualInput ()
	{
		this.setActualInput (this.valueToString (cntClk));
	}

	protected String valueToString (double actualValue)
	{
		// Uses three decimals in the English locale so the separator is a dot, then strips
		// trailing zeros: 16.384 stays, 8.000 becomes 8, and 4.500 becomes 4.5.
		String actualString = String.format (Locale.ENGLISH, "%.3f", actualValue);
		return this.removeTrailingZero (actualString);
	}

	protected String removeTrailingZero (String s)
	{
		int index = s.indexOf ('.');
		// A string without a dot is returned unchanged, so whole numbers such as 100 keep their
		// zeros.
		return index < 0 ? s : s.replaceAll ("0*$", "").replaceAll ("\\.$", "");
	}

	protected double calculateClockValue ()
	{
		Double frequency = (Double) inputSocketLptclk.getValue ();
		double lptclk;
		// A missing or zero lptclk falls back to 32768 / 1000 = 32.768; otherwise the socket value
		// is divided by 1000.
		if (frequency == null || Double.compare (frequency.doubleValue (), 0) == 0) {
			lptclk = 32768d / 1000;
		}
		else {
			lptclk = frequency.doubleValue () / 1000;
		}
		int clkDiv = 2;
		// With selection 1_4 the divisor is 4, so 32.768 / 4 = 8.192; with an unlisted id the
		// result is 32.768 / 2 = 16.384.
		if (clkDivisions.containsKey (optCntClkDivide.getSelection ().getId ())) {
			clkDiv = clkDivisions.get (optCntClkDivide.getSelection ().getId ()).intValue ();
		}
		return lptclk / clkDiv;
	}
}
