/*
 * Checks the delay input, turns it into a timer register value, and turns that back into an actual
 * value, in the unit chosen by IntervalUnit (ms, us, ns or count). The prescaler and clock come
 * from the allocatable's option source and the unit from the item's peers; a change to any of them
 * triggers a new calculation. The register holds the tick count minus 2, so the reachable range is
 * 2 to 65537 ticks. When the clock is not effective, an issue is set and the actual value is 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DelayTimeCalculator extends AbstractItemValueCalculator {
	
	private IOption intervalUnit;

	private IInputSocket inputClock;
	private IOption clockDivision;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource sourceparent = getItem()
				.getOption().getPeers().getAllocatable()
				.getAdapter(
						IAllocatableOptionSource.class);
		
		clockDivision = sourceparent
				.getOption(IP3Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);
		inputClock = sourceparent
				.getInputSocket(IP3Constants.INPUTSOCKET_CLOCK);
		registerCalculateTrigger(inputClock);
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		intervalUnit = source.getOption(IP3Constants.OPTION_INTERVALUIT);
		registerCalculateTrigger(intervalUnit);
	}

	protected void calculateInput() {
		
		IItem item = getItem();
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		
		int regmax = 65535;
		int regmin = 2;
		// Example with clock 1000000, prescaler 1 and ms: min = 2 * 1000 / 1000000 = 0.002 and max
		// = 65537 * 1000 / 1000000 = 65.537. A clock of 0 makes these infinite instead of
		// throwing, but in that case getEffective is false and only the issue branch runs.
		double max = (regmax + regmin) * unit / (clock / divide);
		double min = 2 * unit / (clock / divide);
		
	
		int fractionDigits = 0;	
		if (intervalUnit.isActive(IP3Constants.ITEM_MS)) {
			fractionDigits = 6;
		} else if (intervalUnit.isActive(IP3Constants.ITEM_US)) {
			fractionDigits = 3;
		} else {
			fractionDigits = 0;
		}

		if (getEffective()) {
			if (intervalUnit.isActive(IP3Constants.ITEM_COUNT)) {
				// In count mode the input is checked as a whole number from 2 to 65537, the same
				// tick range as the time units.
				calculateLongInput(item.getInput(), regmax + regmin,
						regmin);
			} else {
				// The bounds are rounded inward: the max is rounded down and the min up, so both
				// stay within the register range.
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP,
						fractionDigits);
				
			}
		} else {
			
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);			
		}
	}

	protected void calculateRegisterValue() {
		
		double doubleInput = getInput();

		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		double unit = getUnit();

		double clock = (Double) inputClock.getValue();
		double input = doubleInput / unit;
		
		int registerValue;
		int regmax = 65535;
		if (intervalUnit.isActive(IP3Constants.ITEM_COUNT))
		{
			// In count mode the register is the count minus 2; for example, a count of 100 gives
			// 98.
			registerValue = (int) (doubleInput) - 2;
			
		}
		else{
			// Example: 1 ms with clock 1000000 and prescaler 1 gives 1 / 1000 * 1000000 - 2 = 998,
			// rounded half up to a whole number.
			registerValue = Integer.parseInt(doubleToString(
					input * clock / (divide) -2 , RoundingMode.HALF_UP,
					0));

		
			// 上限を超えたら上限に丸める
			registerValue = (registerValue > regmax) ? regmax : registerValue;
		
		
		}
		
		setRegisterValue(registerValue);
		
	}

	protected void calculateActualInput() {

		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();

		double actualInput = 0;

		// The actual value is rebuilt from the register, not from the input, so it shows what the
		// timer really produces. For example, (998 + 2) * 1000 / 1000000 = 1.0 ms.
		long regValue = getRegisterValue();
		int scale = 0;
		// In count mode getUnit falls back to 1000, which equals MSUNIT, so counts are also
		// formatted with 6 fraction digits.
		if (unit == IP3Constants.USUNIT) {
			scale = 3;
		} else if (unit == IP3Constants.MSUNIT) {
			scale = 6;
		} else {
			scale = 0;
		}
		double mastermin = 0;
		double mastermax = 0;

		if (getEffective()) {
		
			if (intervalUnit.isActive(IP3Constants.ITEM_COUNT)) {
				actualInput = getInput();
			} else {
				
				try {
					// The limits are rounded inward at the display scale, and the result is
					// clamped between them.
					mastermin = Double.parseDouble(doubleToString((2 * unit/(clock/(divide))) ,RoundingMode.UP,scale));
					mastermax = Double.parseDouble(doubleToString((65537 * unit/(clock/(divide))) ,RoundingMode.DOWN,scale));
					
					actualInput = ((regValue+2) * unit/(clock/(divide))) ;
					
					if (actualInput < mastermin) {
						actualInput = mastermin;
					} else if (actualInput > mastermax) {
						actualInput = mastermax;
					}
					
				}catch (Exception e){
					
				}
			}
		} else {
			actualInput = 0;
		}
		// If an exception is caught, whatever value actualInput held at that point is formatted.
		setActualInput(doubleToString(actualInput,RoundingMode.HALF_UP,scale));
	}

	/**
	 * Gives the divisor that converts the entered time into seconds for the tick formulas: 1000
	 * for ms, 1000000 for us and 1000000000 for ns. It returns the default of 1000 when no time
	 * unit is active, as in count mode.
	 */
	private double getUnit() {
		// unit
		double unit = 1000;
		if (intervalUnit.isActive(IP3Constants.ITEM_MS)) {
			unit = 1000;
		} else if (intervalUnit.isActive(IP3Constants.ITEM_US)) {
			unit = 1000000;
		} else if (intervalUnit.isActive(IP3Constants.ITEM_NS)) {
			unit = 1000000000;
		}
		return unit;
	}
	/**
	 * Effective only when the clock value is nonzero and the selected clock input reports itself
	 * effective; an exception there gives false. The zero check keeps every later clock division
	 * from running on a zero clock.
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		double clock = (Double) inputClock.getValue();
		if (clock != 0) {
			try {
				isEffective = inputClock
						.getInput(inputClock.getSelection())
						.getEffective();
			} catch (Exception e) {
			}
		}
		return isEffective;
	}

}
