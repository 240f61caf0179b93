/*
 * Turns a duty percentage into the slave channel's 16-bit compare count for a PWM pair. The period
 * comes from the master channel chosen by the parent's masterchannelsel option. getmastervalue
 * reads that MASTERn's IntervalValue text and repoints intervalUnit to it. getmasterregvalue then
 * converts the text, using the counting clock, the prescaler and an optional CK3 divider, into the
 * master's tick count. getck must run first in each calculation because it refreshes buadvalue,
 * which getmasterregvalue reads. calculateInput checks the percentage against a range,
 * calculateRegisterValue derives the slave count, and calculateActualInput formats the stored
 * input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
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

public class TAUJDutyvalueCalculator extends AbstractItemValueCalculator
{
	/**
	 * Parent's Prescaler option; getDevide maps its active choice to a divisor.
	 */
	private IOption clockDivision;

	/**
	 * Parent's CountingClock socket; its value is the tick rate in getmasterregvalue's formula.
	 */
	private IInputSocket inputClockclock;

	/**
	 * Unit option of a MASTERn child; getUnit reads it, so it must point at the selected master
	 * before getUnit runs.
	 */
	private IOption intervalUnit;

	/**
	 * Parent's Operation option; when CK3 is active, an extra divider from the Bauevalue item
	 * enters the tick calculation.
	 */
	private IOption clockCK;

	/**
	 * Extra divider parsed by getck; 0 means none and selects the undivided formula.
	 */
	private int buadvalue = 0;

	/**
	 * Registers the parent settings and master intervals this result reads, so a change to one of
	 * them recalculates the item.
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

		inputClockclock = sourceparent
				.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClockclock);

		// slaveClock is only registered as a trigger; no field keeps it.
		IInputSocket  inputClockclocks= sourceparent
				.getInputSocket("slaveClock");
		registerCalculateTrigger(inputClockclocks);
		
		IOption channelnumsel = sourceparent.getOption("masterchannelsel");
		registerCalculateTrigger(channelnumsel);

		clockCK = sourceparent.getOption("Operation");
		registerCalculateTrigger(clockCK);

		// Only MASTER children that exist are wired. intervalUnit starts out holding the option of
		// the highest-numbered MASTERn present, and getmastervalue points it at the selected one.
		for (int i = 0; i <= 15; i++)
		{
			String cmdKey = "MASTER" + Integer.toString(i);

			if ((this.getItem()
					.getOption()
					.getPeers()
					.getAllocatable()
					.getParent()
					.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
					.containsChild(cmdKey))
			{
				Allocatable cmd = (this.getItem()
						.getOption()
						.getPeers()
						.getAllocatable()
						.getParent()
						.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
						.getChild(cmdKey);

				IAllocatableOptionSource ap = (cmd
						.getAdapter(IAllocatableOptionSource.class))
						.getAllocatable()
						.getAdapter(IAllocatableOptionSource.class);

				registerCalculateTrigger(ap.getOption(
						"IntervalValue")
						.getItem("IntervalValue"));

				intervalUnit = ap.getOption("IntervalUnit");
				registerCalculateTrigger(intervalUnit);

			}
		}

	}

	/**
	 * Example: a master count of 9999 and a duty of 25 give 9999*25/100 = 2499.75, which is
	 * truncated to 2499, so the slave count is 9999 - 2499 = 7500. Nothing is computed while the
	 * allocatable is disabled.
	 */
	protected void calculateRegisterValue()
	{
		if (getItem().getOption().getPeers().getAllocatable().getEnable())
		{

		int slavevalue;

		// Refreshes buadvalue before getmasterregvalue reads it.
		getck();

		// get the input
		double doubleInput = getInput();
		
		int mastervalue;
		
		mastervalue = getmasterregvalue();

		slavevalue = mastervalue - (int) (mastervalue * doubleInput / 100);
		
		slavevalue = slavevalue > 65535 ? 65535 : slavevalue;
		setRegisterValue(slavevalue);
		}
	}

	/**
	 * Formats the stored percentage to at most three fraction digits, rounding half up, so
	 * 33.33333 becomes 33.333.
	 */
	protected void calculateActualInput()
	{
		double doubleInput = getInput();
		setActualInput(actualInputToString(doubleInput));
	}

	/**
	 * Validates the typed duty. Text starting with 0x is read as a hex integer and anything else
	 * as a double. A parse failure raises a DoubleFormatIssue and leaves the stored input
	 * unchanged.
	 */
	protected void calculateInput()
	{
		if (getItem().getOption().getPeers().getAllocatable().getEnable())
		{
			IItem item = getItem();
			String stringInput = item.getInput().trim();

			double doubleInput;
			double max;
			double min;
			
			// Must run before getmasterregvalue below, which depends on buadvalue.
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

			// max,min cals
			int mastervalue = getmasterregvalue();
			double slavevalue = mastervalue + 1;
			// When the master count sits at its 65535 ceiling, max becomes 65535*100/65536 =
			// 99.9984..., which is shown as 99.998 because maxToString rounds down.
			if (65535 == mastervalue)
			{
				
				max = mastervalue * 100 / slavevalue;
				min = (double) (0);
			}
			else
			{
				max = (double) 100;
				min = (double) 0;

			}

			// set rangeinformation
			if (doubleInput < min || doubleInput > max)
			{
				OutRangeIssue issue = new OutRangeIssue();
				issue.setRange(this.maxToString(max), this.minToString(min));
				setIssue(issue);
				return;
			}
			else
			{
				setInput(doubleInput);
				RangeInformation issue = new RangeInformation();
				issue.setRange(this.maxToString(max), this.minToString(min));
				setIssue(issue);
			}
		}
	}

	/**
	 * Converts the master interval to a tick count: interval/unit gives seconds, which are
	 * multiplied by clock over prescaler (and over the CK3 divider when buadvalue > 0), rounded to
	 * nearest, reduced by 1 and capped at 65535. Example: 10 in ms with clock 1000000 and
	 * prescaler 1 gives 0.01*1000000 = 10000, then +0.5 truncates back to 10000, so the result is
	 * 9999. On unparsable text it sets a DoubleFormatIssue and returns 0.
	 */
	private int getmasterregvalue()
	{
		int registerValue = 0;
		double doubleInput;
		double devide;
		double unit;
		double clock;

		// Must precede getUnit, since getmastervalue repoints intervalUnit to the selected master.
		String mastervalue = getmastervalue();

		try
		{
			if (mastervalue.trim().startsWith("0x"))
			{
				doubleInput = (double) Integer.parseInt(mastervalue.trim()
						.substring(2),
						16);
			}
			else
			{
				doubleInput = Double.parseDouble(mastervalue);
			}
		}
		catch (Exception e)
		{
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			MultiPWMPlugin.logException(e);
			return registerValue;
		}

		devide = getDevide();

		unit = getUnit();

		clock = (double) inputClockclock.getValue();

		double input = doubleInput / unit;
		int regmax = 65535;
		
		if (buadvalue > 0)
		{
			registerValue = (int) ((input * clock)
					/ (devide * buadvalue) + 0.5) - 1;
		}
		else
		{
			registerValue = (int) ((input * clock) / devide
					+ 0.5) - 1;
		}
		registerValue = registerValue > regmax  ? regmax : registerValue;
		return registerValue;
	}
	
	/**
	 * Maps the active Prescaler choice, PCLK1 to PCLK32768, to its power-of-two divisor; the
	 * result is 1 if none matches.
	 */
	private double getDevide(){
		double devide = 1;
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
		return devide;
	}

	/**
	 * Returns the IntervalValue text of the MASTERn whose number equals the masterchannelsel
	 * choice and points intervalUnit at that master's unit. If no such child exists, it returns
	 * "10000" and intervalUnit keeps its previous target. Under CK3 it also registers the
	 * Bauevalue item as a trigger.
	 */
	private String getmastervalue()
	{
		String mastervalue = "10000";
		IAllocatableOptionSource sourceparent = getItem()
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
		}

		int channleusenum = getchannleNumUsed();

		for (int i = 0; i <= 15; i++)
		{
			String cmdKey = "MASTER" + Integer.toString(i);

			if ((this.getItem()
					.getOption()
					.getPeers()
					.getAllocatable()
					.getParent()
					.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
					.containsChild(cmdKey)
					&& channleusenum == i)
			{
				Allocatable cmd = (this.getItem()
						.getOption()
						.getPeers()
						.getAllocatable()
						.getParent()
						.getAdapter(IAllocatableOptionSource.class)).getAllocatable()
						.getChild(cmdKey);

				IAllocatableOptionSource ap = (cmd
						.getAdapter(IAllocatableOptionSource.class))
						.getAllocatable()
						.getAdapter(IAllocatableOptionSource.class);

				mastervalue = ap.getOption("IntervalValue")
						.getItem("IntervalValue")
						.getInput();
				intervalUnit = ap.getOption("IntervalUnit");
				break;
			}
		}
		return mastervalue;
	}
	/**
	 * Maps the masterchannelsel choices channel0 to channel14 (even numbers only) to their number;
	 * the result is 0 if none matches, which selects MASTER0.
	 */
	private int getchannleNumUsed()
	{
		int devide = 0;
		IOption channelNum = (this.getItem()
				.getOption()
				.getPeers()
				.getAllocatable()
				.getParent()
				.getAdapter(IAllocatableOptionSource.class)).getOption("masterchannelsel");
		if (channelNum.isActive("channel0"))
		{
			devide = 0;
		}
		else if (channelNum.isActive("channel2"))
		{
			devide = 2;
		}
		else if (channelNum.isActive("channel4"))
		{
			devide = 4;
		}
		else if (channelNum.isActive("channel6"))
		{
			devide = 6;
		}
		else if (channelNum.isActive("channel8"))
		{
			devide = 8;
		}
		else if (channelNum.isActive("channel10"))
		{
			devide = 10;
		}
		else if (channelNum.isActive("channel12"))
		{
			devide = 12;
		}
		else if (channelNum.isActive("channel14"))
		{
			devide = 14;
		}
		return devide;
	}
	/**
	 * Divisor that turns an interval in the chosen unit into seconds: 1000 for ms, 1E6 for us and
	 * 1E9 for ns, with 1000 when none is active.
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
	 * Resets buadvalue and, under CK3, parses the Bauevalue item (hex after 0x, otherwise a
	 * decimal integer) into it and registers that item as a trigger. On a parse failure it sets a
	 * DoubleFormatIssue and buadvalue stays 0, so the undivided formula is used.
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
		else
		{
			this.buadvalue = 0;
		}
	}

	/**
	 * Upper-bound text, rounded down to three fraction digits so the shown maximum never exceeds
	 * the real one.
	 */
	private String maxToString(Double max)

	{
		int scale;

		scale = 3;

		return doubleToString(max, scale, RoundingMode.DOWN);
	}

	/**
	 * Lower-bound text, rounded up so the shown minimum is never below the real one.
	 */
	private String minToString(Double min)
	{
		int scale;
		scale = 3;
		return doubleToString(min, scale, RoundingMode.UP);
	}

	private String actualInputToString(Double actualInput)
	{
		int scale = 0;

		scale = 3;

		return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
	}

	/**
	 * Uses the default locale's NumberFormat, so the decimal separator follows that locale;
	 * grouping is off, so 65535 prints without separators.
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
