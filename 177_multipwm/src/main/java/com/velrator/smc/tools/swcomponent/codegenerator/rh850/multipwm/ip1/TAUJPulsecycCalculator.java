/*
 * Converts a period typed in ms, us or ns into a timer compare count and back. calculateInput
 * parses the text and checks it against the shortest and longest periods that the counting clock,
 * prescaler and optional CK3 divider allow. calculateRegisterValue turns the stored period into
 * ticks minus one, and calculateActualInput turns the count back into a period, writes it to the
 * peers' slaveClock socket and formats it. getDevide also sets buadvalue and the inputClock field,
 * so each calculation calls it before reading the clock. The last count is kept in registerValue
 * and exposed by getregValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class TAUJPulsecycCalculator extends AbstractItemValueCalculator
{
	/**
	 * Last computed compare count; it stays 0 until calculateRegisterValue runs while the
	 * allocatable is enabled.
	 */
	private long registerValue = 0;

	private IOption clockDivision;

	/**
	 * Assigned only inside getDevide, not at registration.
	 */
	private IInputSocket inputClock;

	/**
	 * IntervalUnit option of this item's peers, fixed at registration.
	 */
	private IOption intervalUnit;

	private IOption clockCK;

	/**
	 * Extra CK3 divider, where 0 means none; getck sets it and getDevide then overwrites it.
	 */
	private long buadvalue = 0;

	public long getregValue()
	{
		return registerValue;
	}

	/**
	 * Registers the parent's prescaler, counting clock and operation mode, plus the peers'
	 * interval unit, so a change to any of them recalculates this item.
	 */
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource sourceparent = getItem()
				.getOption()
				.getPeers()
				.getAllocatable()
				.getParent()
				.getAdapter(IAllocatableOptionSource.class);

		clockDivision = sourceparent.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);

		IInputSocket inputClockclock = sourceparent
				.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);

		clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);

		IAllocatableOptionSource source = this.getItem()
				.getOption()
				.getPeers();
		intervalUnit = source.getOption("IntervalUnit");
		registerCalculateTrigger(intervalUnit);

	}

	protected void calculateInput()
	{
		if (this.getItem().getOption().getPeers().getAllocatable().getEnable())
		{

		IItem item = getItem();
		String stringInput = item.getInput().trim();

		double doubleInput;
		double max;
		double min;

		double devide;
		double unit;
		double clock;

		// getck runs first, but getDevide below recomputes buadvalue, so the range formulas use
		// the value getDevide sets.
		getck();
		try
		{
			if (stringInput.startsWith("0x"))
			{
				doubleInput = (double) Integer.parseInt(stringInput
						.substring(2),
						16);
			}
			else
			{
				doubleInput = Double.parseDouble(stringInput);
			}
		}
		catch (Exception e)
		{
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			MultiPWMPlugin.logException(e);
			return;
		}

		devide = this.getDevide();

		unit = getUnit();

		clock = (double) inputClock.getValue();

		// caculate the max and min value.
		if (buadvalue > 0)
		{
			max = (65536.0 / (clock
					/ devide / (double) buadvalue / unit));

			min = (1 / (clock / devide / (double) buadvalue / unit));
		}
		else
		{
			max = (65536.0 / (clock
					/ devide / unit));

			min = (1 / (clock / devide / unit));
		}

		// Out-of-range input is reported with its bounds and not stored; accepted input is stored,
		// with the bounds kept as information.
		if (doubleInput < min || doubleInput > max)
		{
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxToString(max, unit), minToString(min, unit));
			setIssue(issue);
			return;
		}
		else
		{
			setInput(doubleInput);
			RangeInformation issue = new RangeInformation();
			issue.setRange(maxToString(max, unit), minToString(min, unit));
			setIssue(issue);
		}
		}
	}

	/**
	 * Ticks are the period in seconds times clock over prescaler (and over the divider), rounded
	 * to nearest, minus 1; for example, 10 ms at 1000000 with prescaler 1 gives 10000 - 1 = 9999.
	 * The result is capped at 4294967296.
	 */
	protected void calculateRegisterValue()
	{
		if (this.getItem().getOption().getPeers().getAllocatable().getEnable())
		{

		double doubleInput;
		long regmax;

		double devide;
		double unit;
		double clock;

		// get the input
		doubleInput = getInput();

		// get the clock devide
		devide = getDevide();

		unit = getUnit();

		clock = (double) inputClock.getValue();

		double input = doubleInput / unit;

		regmax = 4294967296L;
		if (buadvalue > 0)
		{
			registerValue = (long) ((input * clock)
					/ (devide * buadvalue) + 0.5) - 1;
		}
		else
		{
			registerValue = (long) ((input * clock) / devide
					+ 0.5) - 1;
		}
		registerValue = registerValue > regmax ? regmax : registerValue;
		// set RegisterValue
		setRegisterValue(registerValue);
		}
	}

	/**
	 * Inverts the register formula as (count + 1) * prescaler * unit * divider / clock. Count 9999
	 * at clock 1000000, prescaler 1 and unit ms gives 10000*1*1000/1000000 = 10 ms.
	 */
	protected void calculateActualInput()
	{
		if (this.getItem().getOption().getPeers().getAllocatable().getEnable())
		{

		double actualInput;
		double devide;
		double unit;
		double clock;

		devide = this.getDevide();

		unit = getUnit();

		clock = (double) inputClock.getValue();

		long regValue = this.getRegisterValue() + 1;

		if (buadvalue > 0)
		{
			actualInput = ((double) regValue * devide * unit * (double) buadvalue / clock);
		}
		else
		{
			// caculate the actualInput
			actualInput = ((double) regValue * devide * unit / clock);
		}
		IAllocatableOptionSource source = this.getItem()
				.getOption()
				.getPeers();
		// The computed period is published on the peers' slaveClock socket before it is formatted.
		IInputSocket inputCk = source.getInputSocket("slaveClock");
		inputCk.setValue(actualInput);
		// set actualInput
		setActualInput(actualInputToString(actualInput, unit));
		}
	}

	/**
	 * Maps PCLK1 to PCLK32768 to its divisor, or to 1 when none is active, re-reading Prescaler
	 * from the parent on each call.
	 */
	private double getDevide()
	{
		IAllocatableOptionSource source = this.getItem()
				.getOption()
				.getPeers()
				.getAllocatable()
				.getParent()
				.getAdapter(IAllocatableOptionSource.class);
		double devide = 1;
		clockDivision = source.getOption("Prescaler");
		if (clockDivision.isActive("PCLK1"))
		{
			devide = 1.0;
		}
		else if (clockDivision.isActive("PCLK2"))
		{
			devide = 2.0;
		}
		else if (clockDivision.isActive("PCLK4"))
		{
			devide = 4.0;
		}
		else if (clockDivision.isActive("PCLK8"))
		{
			devide = 8.0;
		}
		else if (clockDivision.isActive("PCLK16"))
		{
			devide = 16.0;
		}
		else if (clockDivision.isActive("PCLK32"))
		{
			devide = 32.0;
		}
		else if (clockDivision.isActive("PCLK64"))
		{
			devide = 64.0;
		}
		else if (clockDivision.isActive("PCLK128"))
		{
			devide = 128.0;
		}
		else if (clockDivision.isActive("PCLK256"))
		{
			devide = 256.0;
		}
		else if (clockDivision.isActive("PCLK512"))
		{
			devide = 512.0;
		}
		else if (clockDivision.isActive("PCLK1024"))
		{
			devide = 1024.0;
		}
		else if (clockDivision.isActive("PCLK2048"))
		{
			devide = 2048.0;
		}
		else if (clockDivision.isActive("PCLK4096"))
		{
			devide = 4096.0;
		}
		else if (clockDivision.isActive("PCLK8192"))
		{
			devide = 8192.0;
		}
		else if (clockDivision.isActive("PCLK16384"))
		{
			devide = 16384.0;
		}
		else if (clockDivision.isActive("PCLK32768"))
		{
			devide = 32768.0;
		}

		// get dynamic bauevalue
		if(source.getOption("Bauevalue")==null){
			// With no "Bauevalue" option the divider is 1, so the baud branch gives the same
			// result as the plain formula. Otherwise the divider applies only under CK3 and is
			// parsed as in getck, and a non-numeric value throws.
			buadvalue=1;
		}else if(!clockCK.isActive("CK3")){
			buadvalue=0;
		}else{
			String baudInput=source.getOption("Bauevalue")
					.getItem("Bauevalue").getInput().trim();
			buadvalue=baudInput.startsWith("0x")
					? Integer.parseInt(baudInput.substring(2), 16)
					: Integer.parseInt(baudInput);
		}
		inputClock = source.getInputSocket("CountingClock");
		return devide;
	}

	/**
	 * Parses the Bauevalue item under CK3 and registers it as a trigger; on failure it sets a
	 * DoubleFormatIssue and leaves buadvalue at 0. Outside CK3, buadvalue is simply 0.
	 */
	private void getck()
	{
		this.buadvalue = 0;
		
		IAllocatableOptionSource sourceparent = this.getItem()
				.getOption()
				.getPeers()
				.getAllocatable()
				.getParent()
				.getAdapter(IAllocatableOptionSource.class);
		if (clockCK.isActive("CK3"))
		{
			IDynamicItem itembaudvalue = (IDynamicItem) sourceparent.getOption(
					"Bauevalue")
					.getItem("Bauevalue");
			registerCalculateTrigger(itembaudvalue);
			String stringInput = itembaudvalue.getInput().trim();
			try
			{
				if (stringInput.startsWith("0x"))
				{
					this.buadvalue = Integer
							.parseInt(stringInput
									.substring(2),
									16);
				}
				else
				{
					this.buadvalue = Integer.parseInt(stringInput);
				}
			}
			catch (Exception e)
			{
				DoubleFormatIssue issue = new DoubleFormatIssue();
				setIssue(issue);
				MultiPWMPlugin.logException(e);
				return;
			}
		}
	}

	/**
	 * Divisor from the chosen unit to seconds, which is also 1000 when nothing is active.
	 */
	private double getUnit()
	{
		double unit = 1000.0;

		if (intervalUnit.isActive("ms"))
		{
			unit = 1000.0;
		}
		else if (intervalUnit.isActive("us"))
		{
			unit = 1E06;
		}
		else if (intervalUnit.isActive("ns"))
		{
			unit = 1E09;
		}
		return unit;
	}

	/**
	 * Fraction digits follow the unit, 6 for ms, 3 for us and 0 otherwise, so each bound is shown
	 * to one nanosecond. The upper bound rounds down.
	 */
	private String maxToString(Double max, Double unit)

	{
		int scale = 0;
		if (unit.doubleValue() == 1000.0)
		{
			scale = 6;
		}
		else if (unit.doubleValue() == 1E06)
		{
			scale = 3;
		}

		return doubleToString(max, scale, RoundingMode.DOWN);
	}

	/**
	 * Same scale as maxToString, but rounded up so the shown minimum is not below the real one;
	 * for example, 0.0000125 ms shows as 0.000013.
	 */
	private String minToString(Double min, Double unit)
	{
		int scale = 0;
		if (unit.doubleValue() == 1000.0)
		{
			scale = 6;
		}
		else if (unit.doubleValue() == 1E06)
		{
			scale = 3;
		}
		return doubleToString(min, scale, RoundingMode.UP);
	}

	/**
	 * Same unit-based scale as the bounds, rounded half up.
	 */
	private String actualInputToString(Double actualInput, Double unit)
	{
		int scale = 0;

		if (unit.doubleValue() == 1000.0)
		{
			scale = 6;
		}
		else if (unit.doubleValue() == 1E06)
		{
			scale = 3;
		}
		return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
	}

	/**
	 * Default-locale NumberFormat without grouping, so large values print without separators.
	 */
	private String doubleToString(Double value, int scale,
			RoundingMode roundingMode)
	{
		NumberFormat format = NumberFormat.getInstance();
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(scale);

		format.setGroupingUsed(false);
		return format.format(value);
	}
}
