package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculator for square width input
 */
public class SquareWidthCalculator extends AbstractItemValueCalculator
{
	/** Max value of Register */
	protected int regMax = 0xFFFF;

	/** min value of Register */
	protected int regMin = 0x0000;

	/** Operation Clock Socket */
	protected IInputSocket operationClock;

	/** Counting Clock Option */
	protected IOption clockDivision;

	/** Operation Mode Option */
	protected IOption operationMode;

	/** Square Width Unit Option */
	protected IOption squareUnit;

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		operationClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(operationClock);

		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);

		operationMode = optionSource.getOption(IP1Constants.OPTION_MODE_SETTING);
		// ModeSetting may be absent; then getRegMax always keeps the 16-bit range.
		if (operationMode != null)
		{
			registerCalculateTrigger(operationMode);
		}

		squareUnit = optionSource.getOption(IP1Constants.OPTION_UNIT);
		registerCalculateTrigger(squareUnit);

	}

	@Override
	protected void calculateInput()
	{
		IItem item = getItem();

		// These refresh the regMin and regMax fields from the current options, so they must run
		// before any bound is computed.
		getRegMin();
		getRegMax();
		double clock = getClock();
		double unit = getUnit();
		int scale = 0;

		if (getEffective())
		{
			if (squareUnit.isActive(IP1Constants.ITEM_MS))
			{
				// This sets the decimal places for the input: 6 for ms, 3 for us, and 0 for ns or
				// count.
				scale = 6;
			}
			else if (squareUnit.isActive(IP1Constants.ITEM_US))
			{
				scale = 3;
			}

			// Check the input against the valid range
			if (squareUnit.isActive(IP1Constants.ITEM_COUNT))
			{
				// A count input is the register value plus one, so the valid range is regMin+1 to
				// regMax+1, for example 1 to 65536 in 16-bit mode. The maximum is passed before
				// the minimum.
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			}
			else
			{
				// For example, with a count clock of 1000000 in ms: max = 65536*1000/1000000 =
				// 65.536 and min = 0.001. Rounding the max DOWN and the min UP keeps both bounds
				// reachable.
				double maxValue = ((regMax + 1) * unit) / clock;
				double minValue = ((regMin + 1) * unit) / clock;
				calculateDoubleInput(item.getInput(), maxValue, RoundingMode.DOWN, minValue, RoundingMode.UP, scale);
			}

		}
		else
		{
			// When the clock is zero or not effective, no range check is made and this issue is
			// set instead.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue()
	{
		double inputValue = getInput();

		double clock = getClock();
		double unit = getUnit();

		// Only regMax is refreshed here; regMin keeps the value set by the last calculateInput.
		getRegMax();
		int registerValue;

		if (squareUnit.isActive(IP1Constants.ITEM_COUNT))
		{
			registerValue = (int) inputValue - 1;
		}
		else
		{
			// register = width / unit * clock - 1, rounded half-up, then clamped to
			// regMin..regMax. For example, 0.5 ms at 1000000 gives 0.5/1000*1000000 - 1 = 499.
			registerValue = Integer.parseInt(doubleToString(inputValue / unit * clock - 1, RoundingMode.HALF_UP, 0));
			registerValue = (registerValue < regMin) ? regMin : registerValue;
			registerValue = (registerValue > regMax) ? regMax : registerValue;
		}

		setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput()
	{
		// Get values of all parameters to calculate actual value
		long registerValue = getRegisterValue() + 1L;
		// Adding 1 to the register value reverses calculateRegisterValue: 499 + 1 = 500 counts at
		// 1000000 in ms gives 0.5.
		double clock = getClock();
		int scale = 0;
		double actualInput = 0.0;

		double unit = getUnit();

		if (getEffective())
		{
			// A unit of 1000 means ms and 1000000 means us, giving the same scales as
			// calculateInput.
			if (unit == 1000)
			{
				scale = 6;
			}
			else if (unit == 1000000)
			{
				scale = 3;
			}

			if (!(squareUnit.isActive(IP1Constants.ITEM_COUNT)))
			{
				// The bounds are rounded the same way as in calculateInput, so the clamp agrees
				// with the range the input was checked against.
				double maxValue =
						Double.parseDouble(this.doubleToString(((regMax + 1) * unit) / clock, RoundingMode.DOWN, scale));
				double minValue =
						Double.parseDouble(this.doubleToString(((regMin + 1) * unit) / clock, RoundingMode.UP, scale));

				actualInput = registerValue * unit / clock;

				// Limit max and min value of actual input
				actualInput = (actualInput < minValue) ? minValue : actualInput;
				actualInput = (actualInput > maxValue) ? maxValue : actualInput;
			}
			else
			{
				// In count mode the actual value repeats the input.
				actualInput = getInput();
			}
		}

		// When the clock is not effective, 0.0 is shown with scale 0.
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
	}

	/**
	 * Get Max value of Register according to selected operation mode
	 */
	protected void getRegMax()
	{
		// In lower 8-bit mode the register is capped at 0xFF; in every other case it is capped at
		// 0xFFFF.
		if ((operationMode != null) && (operationMode.isActive(IP1Constants.ITEM_LOWER_8_BITS)))
		{
			regMax = 0xff;
		}
		else
		{
			regMax = 0xffff;
		}
	}

	/**
	 * Get Min value of Register according to selected Clock Divison
	 */
	protected void getRegMin()
	{
		// When ITEM_FCLK0 is selected, regMin is forced to 1, so register value 0 is never
		// produced with that divisor.
		if (clockDivision.isActive(IP1Constants.ITEM_FCLK0))
		{
			regMin = 1;
		}
		else
		{
			regMin = 0;
		}
	}

	/**
	 * Get count clock: operation clock divided by the selected Clock Divison
	 */
	protected double getClock()
	{
		// Get Clock
		double fCLK = (Double) operationClock.getValue();
		// For example, fCLK 32000000 with divisor 4 gives a count clock of 8000000.
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());

		return (fCLK / divide);
	}

	/**
	 * Get unit divisor according to selected square width unit
	 */
	protected double getUnit()
	{
		// Get unit
		double unit = 1000000.0;
		// The unit is the count per second, so width * clock / unit gives the number of counts.
		// Count and any unmatched unit fall back to 1000000, the same as us.
		if (this.squareUnit.isActive(IP1Constants.ITEM_MS))
		{
			unit = 1000.0;
		}
		else if (this.squareUnit.isActive(IP1Constants.ITEM_US))
		{
			unit = 1000000.0;
		}
		else if (this.squareUnit.isActive(IP1Constants.ITEM_NS))
		{
			unit = 1000000000.0;
		}
		return unit;
	}

	/**
	 * Check whether the operation clock is non-zero and effective
	 */
	protected boolean getEffective()
	{
		boolean isEffective = false;
		double clock = (Double) operationClock.getValue();
		// A zero clock is never effective, so the range and actual-value divisions inside the
		// getEffective branches never divide by a zero clock.
		if (clock != 0)
		{
			try
			{
				// Any exception while reading the socket input leaves the clock not effective.
				isEffective = operationClock.getInput(operationClock.getSelection()).getEffective();
			}
			catch (Exception e)
			{
				// clock input not available; treat as not effective
			}
		}
		return isEffective;
	}
}
