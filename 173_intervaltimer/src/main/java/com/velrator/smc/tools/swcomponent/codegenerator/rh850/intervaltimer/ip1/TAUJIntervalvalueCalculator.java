/*
 * Derives an interval timer's allowed input range, register value and actual time from its peer
 * options (Prescaler divider, Operation clock, IntervalUnit) and the IPERI1CountingClock input
 * socket, all registered as recalculation triggers. One tick lasts the divider, times the baud
 * value when one applies, over the input clock, in seconds, and getUnit converts seconds into the
 * chosen unit. calculateInput bounds the entry between one tick and 2^32 ticks.
 * calculateRegisterValue turns the entry into a tick count minus one, and calculateActualInput
 * turns the register back into time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class TAUJIntervalvalueCalculator
	extends AbstractItemValueCalculator{

	private IOption clockDivision;
	private IOption intervalUnit;
	private IOption clockCK;
	private IInputSocket inputClock;
	private IDynamicItem itembaudvalue; 
	/**
	 * Set only by getck: 0 means no baud factor; any value above 0 divides the tick rate.
	 */
	private int buadvalue =  0;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		clockDivision = source.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);

		clockCK = source.getOption("Operation");
		registerCalculateTrigger(clockCK);

		intervalUnit = source.getOption("IntervalUnit");
		registerCalculateTrigger(intervalUnit);

		inputClock = source.getInputSocket("IPERI1CountingClock");
		registerCalculateTrigger(inputClock);	
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		
		// getck must run first because it sets buadvalue. calculateRegisterValue and
		// calculateActualInput read buadvalue too, so they use the value left by the most recent
		// calculateInput.
		getck();
		double div = Double.parseDouble(clockDivision.getSelection().getInput());
		double unit = getUnit();
		double inputValue = (Double)inputClock.getValue();
		double max, min;
		if(buadvalue>0)
		{
			// max is 2^32 ticks and min is one tick, both in the chosen unit. Example: clock
			// 80000000, divider 1, unit 1000 (ms), no baud gives 80000 ticks per ms, so min is
			// 0.0000125 and max is 53687.0912.
			max = 4294967296.0 / (inputValue / div / buadvalue / unit);
			min = 1.0 / (inputValue / div / buadvalue / unit);
		}else
		{
			max = 4294967296.0 / (inputValue / div / unit);
			min = 1.0 / (inputValue / div / unit);
		}

		int srcfractionDigits = 0;
		// Fraction digits are 6 for ms, 3 for us and 0 otherwise. max is rounded down and min is
		// rounded up, so the limits stay inside the representable range.
		if (intervalUnit.isActive("ms"))
		{
			srcfractionDigits = 6;
		}else if (intervalUnit.isActive("us"))
		{
			srcfractionDigits = 3;
		}
		calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, srcfractionDigits);
	}

	@Override
	protected void calculateRegisterValue() { 
		double dblinput = getInput();
		double div = Double.parseDouble(clockDivision.getSelection().getInput());
		double unitnum = getUnit();
		double inputValue = (Double)inputClock.getValue();

		// registerValue = ROUND(Inputvalue * Inputclock / divider) - 1
		double unit = dblinput/ unitnum;
		long regmax = 4294967295L;
		long registerValue;

		if(buadvalue > 0)
			registerValue = (long) ((unit * inputValue)/(buadvalue * div)  + 0.5) - 1;
		else
			registerValue = (long) ((unit * inputValue)/div + 0.5) -1;

		// Counts above 4294967295 are capped to that value.
		registerValue = registerValue > regmax ? regmax : registerValue;

		setRegisterValue( registerValue);
	}

	@Override
	protected void calculateActualInput() {
		// actualInput = (registervalue + 1) * divider / inputclock

		double div = Double.parseDouble(clockDivision.getSelection().getInput());
		double unitnum = getUnit();
		double inputValue = (Double)inputClock.getValue();
		// Reverses the register formula: 799999 + 1 ticks at divider 1 and clock 80000000 are 0.01
		// s, which is 10 at unit 1000 (ms).
		long actualValue = getRegisterValue() + 1;
		double result;
		if(buadvalue>0)
			result =(actualValue * div * unitnum * buadvalue / inputValue);
		else
			result =(actualValue * div * unitnum / inputValue);

		setActualInput(actualInputToString(result, unitnum));
	}

	private void getck()
	{
		// buadvalue stays 0 unless the Bauevalue option exists and Operation has CK3 active. In
		// that case the baud item is also registered as a trigger and its input is parsed, and
		// either a result of 0 or a parse failure becomes 1.
		buadvalue = 0;
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		IOption clockbaud = source.getOption("Bauevalue");
		if(clockbaud!=null && clockCK.isActive("CK3"))
		{
			itembaudvalue = (IDynamicItem)source.getOption("Bauevalue").getItem("Bauevalue"); 
			registerCalculateTrigger(itembaudvalue);
			String input = itembaudvalue.getInput().trim();

			try {
			buadvalue = (parseIntInput(input));
				if(buadvalue==0)
					buadvalue = 1;
			} catch (Exception e) {
				buadvalue = 1;
			}
		}
		else
			buadvalue = 0;
	}

	private double getUnit()
	{
		// Returns units per second: 1000 for ms, 1000000 for us, 1000000000 for ns, and 1000 when
		// none is active.
		double dblunit = 1000;

		if (intervalUnit.isActive("ms")) // ms
		{
			dblunit = 1000.00;
		}
		else if (intervalUnit.isActive("us")) // us
		{
			dblunit = 1000000.00;
		}else if (intervalUnit.isActive("ns")) // ns
		{
			dblunit = 1000000000.00;
		}

		return dblunit;
	}

	private String actualInputToString(Double dblvalue, Double dblunit) {

		int fractionDigits = 0;

		// Exact comparison matches because dblunit comes from the literal values getUnit returns.
		// The result is 6 digits for ms, 3 for us and 0 for ns.
		if (dblunit == 1000.00) // ms
		{
			fractionDigits = 6;
		}else if (dblunit == 1000000.00) // us
		{
			fractionDigits = 3;
		}

		return doubleToString(dblvalue, fractionDigits, RoundingMode.HALF_UP);
	}

	private String doubleToString(Double dblvalue, int fractionDigits, RoundingMode roundingMode) {
		// Locale.ENGLISH together with grouping turned off gives a dot separator and no thousands
		// commas, so 53687.0912 is formatted as written.
		NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);

		numberFormat.setRoundingMode(roundingMode);
		numberFormat.setMaximumFractionDigits(fractionDigits);
		numberFormat.setGroupingUsed(false);

		return numberFormat.format(dblvalue);
	}
}
