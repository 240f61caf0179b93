/*
 * Converts between a user-entered compare setting, either a time in ms, us or ns or a raw count,
 * and a register value in the range regMin to regMax. calculateInput sets the allowed input range,
 * calculateRegisterValue turns the input into a register value, and calculateActualInput turns the
 * register value back into the time actually achieved. All three use the clock from getClock and
 * the unit factor from getUnit. The base registers the clock source and fCLK triggers; a subclass
 * must set regMax and assign comparelUnit before any calculation runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public abstract class TRGAbstractCompareValueCalculator extends AbstractItemValueCalculator {
	protected IOption operationClock;
	/**
	 * Left null here; a subclass must assign it in registerCalculateTriggers, because every
	 * calculation calls isActive on it.
	 */
	protected IOption comparelUnit;
	protected IInputSocket fCLK;
	protected int regMin = 0;
	/**
	 * Defaults to 0; the concrete subclass sets it in its constructor, for example to 65535.
	 */
	protected int regMax;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource peers = getItem().getOption().getPeers();
		operationClock = peers.getOption(IP2Constants.OPT_CLOCKSOURCE);
		registerCalculateTrigger(operationClock);
		fCLK = peers.getInputSocket(IP2Constants.FCLK);
		registerCalculateTrigger(fCLK);
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		double frequency = getClock();
		double value;
		double unit = getUnit();
		int acuracy = 0;
		
		if(getEffective()) {
			// Decimals kept: 6 for ms, 3 for us, and 0 for ns or count.
			if(comparelUnit.isActive(IP2Constants.ITEM_MS)) {
				acuracy = 6;
			} else if(comparelUnit.isActive(IP2Constants.ITEM_US)) {
				acuracy = 3;
			}
			
			if(comparelUnit.isActive(IP2Constants.ITEM_COUNT)) {
				// The register holds the count minus one, so counts run from regMin+1 to regMax+1,
				// for example 1 to 65536; the maximum is passed before the minimum.
				calculateLongInput(item.getInput(), regMax+1, regMin+1);
			} else {
				// Register range to time range: with fCLK 32000000 the clock is 32000, and in us
				// the maximum is 65536*1000/32000 = 2048 while the minimum is 1000/32000 =
				// 0.03125. The maximum is rounded down and the minimum up, here to 0.032, so both
				// bounds stay reachable.
				value = (regMax+1) * unit / frequency;
				double minValue = (regMin+1) * unit / frequency;
				calculateDoubleInput(item.getInput(), value, RoundingMode.DOWN, minValue, RoundingMode.UP, acuracy);
			}
		} else {
			// Without a usable clock no range is set and a clock ratio issue is raised instead.
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		double value;
		int register;
		double input = getInput();
		double frequency = getClock();
		double unit = getUnit();
		
		if(comparelUnit.isActive(IP2Constants.ITEM_COUNT)) {
			// In count mode the register is the input minus one, truncated and not clamped; for
			// example 100 gives 99.
			value = (double) ((int)input - 1);	
			register = (int) value;
		} else {
			// In time mode the register is input/unit*clock - 1, rounded half-up and clamped to
			// regMin..regMax; for example 1000 us at clock 32000 gives 31999.
			value = input/unit*frequency - 1;
			register = Integer.parseInt(doubleToString(value, RoundingMode.HALF_UP, 0));
			register = (register < regMin ? regMin : register);
			register = (register > regMax ? regMax : register);
		}
		setRegisterValue(register);
	}

	@Override
	protected void calculateActualInput() {
		// If the clock is not usable, actual stays 0 with no decimals.
		double actual = 0;
		// Adding 1L makes register+1 a long.
		long register = getRegisterValue() + 1L;
		double frequency = getClock();
		double unit = getUnit();
		int acuracy = 0;
		
		if(getEffective()) {
			if(comparelUnit.isActive(IP2Constants.ITEM_MS)) {
				acuracy = 6;
			} else if(comparelUnit.isActive(IP2Constants.ITEM_US)) {
				acuracy = 3;
			}	
		
			if(comparelUnit.isActive(IP2Constants.ITEM_COUNT)) {
				// In count mode the actual value is the input as entered.
				actual = getInput();
			} else {
				// The bounds are rounded as in calculateInput so the displayed actual value stays
				// inside the displayed range; for example register 31999 gives 32000*1000/32000 =
				// 1000 us.
				double minActual = Double.parseDouble(doubleToString((regMin+1)*unit/frequency, RoundingMode.UP, acuracy));
				double maxActual = Double.parseDouble(doubleToString((regMax+1)*unit/frequency, RoundingMode.DOWN, acuracy));
				actual = register*unit/frequency;
				actual = (actual < minActual ? minActual : actual);
				actual = (actual > maxActual ? maxActual : actual);
			}
		}
		setActualInput(doubleToString(actual, RoundingMode.HALF_UP, acuracy));
	}
	
	protected double getClock() {
		// fCLK is scaled down by 1000, then divided by the ClockSource divider; any other
		// selection, including the external clock inputs, leaves it undivided.
		double frequency = (double) fCLK.getValue() / (double) 1000;

		switch (operationClock.getSelection().getId()) {
			case IP2Constants.ITEM_FTRG2: {
				frequency = frequency / 2;
				break;
			}
			case IP2Constants.ITEM_FTRG4: {
				frequency = frequency / 4;
				break;
			}
			case IP2Constants.ITEM_FTRG8: {
				frequency = frequency / 8;
				break;
			}
			case IP2Constants.ITEM_FTRG32: {
				frequency = frequency / 32;
				break;
			}
			default: {
				break;
			}
		}
		return frequency;
	}

	protected double getUnit() {
		// Stays 1.0 when none of ms, us or ns is active, as in count mode.
		double unit = 1.0;
		if (comparelUnit.isActive(IP2Constants.ITEM_MS)) {
			unit = 1.0;
		} else if (comparelUnit.isActive(IP2Constants.ITEM_US)) {
			unit = 1000.0;
		} else if (comparelUnit.isActive(IP2Constants.ITEM_NS)) {
			unit = 1000000.0;
		} 

		return unit;
	}
	
	protected boolean getEffective() {
		boolean effective = false;
		// The external clock inputs do not depend on fCLK, so they count as usable without further
		// checks.
		if(operationClock.getSelection().getId().equals(IP2Constants.ITEM_TRGCLKA)
				|| operationClock.getSelection().getId().equals(IP2Constants.ITEM_TRGCLKB)) {
			effective = true;
		} else {
			double fclkValue = (double) fCLK.getValue();

			// A zero fCLK is treated as unusable, so calculateInput and calculateActualInput never
			// divide by a zero clock.
			if(fclkValue == 0.0) {
				effective = false;
			} else {
				// Any exception while looking up the socket's selected input counts as unusable.
				try {
					if (true == this.fCLK.getInput(this.fCLK.getSelection()).getEffective()) {
						effective = true;
					} else {
						effective = false;
					}
				}catch (Exception e) {
					effective = false;
				}
			}
		}
		
		return effective;
	}
}
