package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Square Width Calculator validate the inputted value for square width editor
 */
public class SquareWidthCalculator extends AbstractItemValueCalculator {

	/**
	 * These are only defaults; getRegMin and getRegMax overwrite them from the current count clock
	 * and mode.
	 */
	protected int			regMin		= 0x0000;
	protected int			regMax		= 0xFFFF;
	protected IOption		squareUnit;
	protected IOption		clockDivision;
	protected IOption		operationMode;
	protected IInputSocket	operationClock;

	/**
	 * Register trigger to calculate register/actual input value when
	 * reference option is changed
	 */
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource peers = getItem().getOption().getPeers();
		// Set input clock
		operationClock = peers.getInputSocket(IP3Constants.INPUTSOCKET_FCLK);
		registerCalculateTrigger(operationClock);

		// Set counting clock
		clockDivision = peers.getOption(IP3Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
		
		// Set mode setting
		operationMode = peers.getOption(IP3Constants.OPTION_MODE_SETTING);
		// The mode option may be absent, and the register then stays 16 bits wide.
		if (operationMode != null) {
			registerCalculateTrigger(operationMode);
		}

		// Set units
		squareUnit = peers.getOption(IP3Constants.OPTION_UNIT);
		registerCalculateTrigger(squareUnit);
	}

	/**
	 * Validate the input value based on reference inputs
	 */
	protected void calculateInput() {
		IItem item = getItem();
		// Refresh the limits first, because the accepted range depends on them.
		getRegMin();
		getRegMax();
		double clock = getClock();
		double unit = getUnit();
		
		int decimalLength = 0;
		if (getEffective()) {
			if (squareUnit.isActive(IP3Constants.ITEM_MS)) {
				// ms uses 6 places and us uses 3, so both reach nanosecond resolution; ns keeps 0.
				decimalLength = 6;
			} else if (squareUnit.isActive(IP3Constants.ITEM_US)) {
				decimalLength = 3;
			}
			if (squareUnit.isActive(IP3Constants.ITEM_COUNT)) {
				// The register holds count minus 1, so counts run from regMin+1 to regMax+1; e.g.
				// 16 bits with FCLK1 gives 2 to 65536.
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			} else {
				// Time = count * unit / count clock; e.g. 32000000 in us gives a maximum of 65536
				// * 1000000 / 32000000 = 2048.
				double maxValue = (regMax + 1) * unit / clock;
				double minValue = (regMin + 1) * unit / clock;
				// Calculate minimum/maximum input
				calculateDoubleInput(item.getInput(), maxValue, RoundingMode.DOWN, minValue, RoundingMode.UP, decimalLength);
			}
		} else {
			// Set validate issue/error
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}

	}

	/**
	 * Calculate register value based on reference inputs
	 */
	protected void calculateRegisterValue() {
		double input = getInput();
		double clock = getClock();
		double unit = getUnit();
		int regData;
		// Clamping uses regMax for the current mode; regMin keeps its value from the last
		// calculateInput.
		getRegMax();

		if (squareUnit.isActive(IP3Constants.ITEM_COUNT)) {
			// Calculate register value
			regData = (int) input - 1;
		} else {
			// Calculate register
			regData = Integer.parseInt(doubleToString((input / unit) * clock - 1, RoundingMode.HALF_UP, 0));

			// Set min/max value range
			int min = regMin;
			// Clamp so the register always stays between regMin and regMax.
			int max = regMax;
			
			// Set min/max value
			regData = (regData < min) ? min : regData;
			regData = (regData > max) ? max : regData;
		}

		// Set register value
		setRegisterValue(regData);
	}

	/**
	 * Calculate actual input based on reference inputs
	 */
	protected void calculateActualInput() {
		// The register holds count minus 1, so add 1 back to get the count.
		long reg = getRegisterValue() + 1L;
		double clock = getClock();
		double unit = getUnit();
		double actualInput;
		int decimalLength = 0;
		
		if (getEffective()) {
			// Get decimal point length
			if (unit == 1000) {
				decimalLength = 6;
			} else if (unit == 1000000) {
				decimalLength = 3;
			}
			if (squareUnit.isActive(IP3Constants.ITEM_COUNT)) {
				actualInput = getInput();
			} else {
				// Get min/max input value
				double max = Double.parseDouble(doubleToString(((regMax + 1) * unit / clock), RoundingMode.DOWN, decimalLength));
				double min = Double.parseDouble(doubleToString((regMin + 1) * unit / clock, RoundingMode.UP, decimalLength));

				// Calculate actual input
				actualInput = reg * unit / clock;
				actualInput = (actualInput < min) ? min : actualInput;
				actualInput = (actualInput > max) ? max : actualInput;
			}
		} else {
			// Without an effective clock the actual value shows as 0.
			actualInput = 0.0;
		}
		// Set actual input
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, decimalLength));
	}
	
	/**
	 * Set regMax field
	 */
	@SuppressWarnings("restriction")
	protected void getRegMax() {	
		if ((operationMode != null) && operationMode.isActive(IP3Constants.ITEM_LOWER_8_BITS)) {
			regMax = 0x00FF;
		} else {
			regMax = 0xFFFF;
		}
	}
	
	/**
	 * Set regMin field
	 */
	protected void getRegMin() {
		// With the undivided FCLK1 clock register 0 is excluded, so the minimum count becomes 2.
		regMin = (clockDivision.isActive(IP3Constants.ITEM_FCLK0)) ? 1 : 0;
	}

	/**
	 * get clock parameter
	 * @return Clock
	 */
	protected double getClock() {
		// Count clock = fCLK / selected divisor.
		double clock = (Double) operationClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		return clock / divide;
	}

	/**
	 * get unit parameter
	 * @return Unit
	 */
	protected double getUnit() {
		// Get unit
		double unit = 1000000;
		if (squareUnit.isActive(IP3Constants.ITEM_MS)) {
			unit = 1000;
		} else if (squareUnit.isActive(IP3Constants.ITEM_US)) {
			unit = 1000000;
		} else if (squareUnit.isActive(IP3Constants.ITEM_NS)) {
			unit = 1000000000;
		}
		return unit;
	}

	/**
	 * get whether clock is setted on peripheral or not
	 * @return Result
	 */
	protected boolean getEffective() {
		boolean result = false;
		double checkClock = (Double) operationClock.getValue();
		// A zero clock is not effective, and any failure reading the selected input also yields
		// false.
		if (checkClock != 0.0) {
			try {
				result = operationClock.getInput(operationClock.getSelection()).getEffective();
			} catch (Exception e) {
				// Do nothing
			}
		}
		return result;
	}
	
}
