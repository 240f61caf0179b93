/*
 * Converts a delay between the value the user enters, the 8-bit or 16-bit register value and the
 * delay actually reached, in ms, us, ns or a raw count. The counting clock is the PCLKB socket
 * value divided by the selected division, and the register holds the tick count minus one, so
 * delay = (register + 1) * unit / clock. getRegMax sets regMax from the mode option, and
 * calculateActualInput reads whatever value the last call left. A zero or not effective clock
 * replaces the input check with a clock ratio issue.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DelayTimeCalculator extends AbstractItemValueCalculator {
	protected IOption			clockDivision;
	protected IOption			operationMode;
	protected IOption			timeUnit;

	protected IInputSocket		operationClock;
	/**
	 * The reachable range runs from regMin + 1 to regMax + 1 clock ticks.
	 */
	protected int				regMin		= 0;
	protected int				regMax		= 65535;

	/*!
	   @brief       : RegisterTriggers
	   @param[in]    :No argument
	   @return void
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		this.operationClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		registerCalculateTrigger(this.operationClock);

		this.clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(this.clockDivision);

		// The mode option may be absent, and then getRegMax keeps the 16-bit maximum.
		this.operationMode = optionSource.getOption(IP1Constants.OPTION_MODE_SETTING);
		if (this.operationMode != null) {
			registerCalculateTrigger(this.operationMode);
		}
		this.timeUnit = optionSource.getOption(IP1Constants.OPTION_UNIT);
		registerCalculateTrigger(this.timeUnit);
	}

	/*!
	   @brief       : calculateInput
	   @param[in]    :No argument
	   @return void
	 */
	protected void calculateInput() {
		IItem item = getItem();
		getRegMax();
		double clock = getClock();
		double unit = getUnit();

		int scale = 0;

		// Scale is the number of decimals: 6 for ms, 3 for us and 0 for ns, so each unit resolves
		// to one nanosecond.
		if (getEffective()) {
			if (timeUnit.isActive(IP1Constants.ITEM_MS)) {
				scale = 6;
			} else if (timeUnit.isActive(IP1Constants.ITEM_US)) {
				scale = 3;
			}
			if (timeUnit.isActive(IP1Constants.ITEM_COUNT)) {
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			} else {
				// With a divided clock of 1000000 in ms (unit 1000), max = 65536 * 1000 / 1000000
				// = 65.536 and min = 0.001.
				double max = (regMax + 1) * unit / clock;
				double min = (regMin + 1) * unit / clock;
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, scale);
			}
		} else {
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}

	/*!
	   @brief       : calculateRegisterValue
	   @param[in]    :No argument
	   @return void
	 */
	protected void calculateRegisterValue() {
		int registerValue;

		double doubleInput = getInput();
		double clock = getClock();
		double unit = getUnit();
		getRegMax();

		if (timeUnit.isActive(IP1Constants.ITEM_COUNT)) {
			registerValue = (int) doubleInput - 1;
		} else {
			// In that example an input of 10 ms gives 10 / 1000 * 1000000 - 1 = 9999 after half-up
			// rounding to an integer.
			registerValue = Integer.parseInt(doubleToString(doubleInput / unit * clock - 1, RoundingMode.HALF_UP, 0));

			// clamp to the register range
			registerValue = (registerValue < regMin) ? regMin : registerValue;
			registerValue = (registerValue > regMax) ? regMax : registerValue;
		}
		setRegisterValue(registerValue);
	}

	/*!
	   @brief       : calculateActualInput
	   @param[in]    :No argument
	   @return void
	 */
	protected void calculateActualInput() {
		// Adding one turns the register back into a tick count, so 9999 becomes 10000, which gives
		// 10000 * 1000 / 1000000 = 10.000000 ms.
		long registerValue = getRegisterValue() + 1L;
		double actualInput = 0;
		double clock = getClock();
		double unit = getUnit();

		int scale = 0;

		if (getEffective()) {
			if (timeUnit.isActive(IP1Constants.ITEM_MS)) {
				scale = 6;
			} else if (timeUnit.isActive(IP1Constants.ITEM_US)) {
				scale = 3;
			}
			if (timeUnit.isActive(IP1Constants.ITEM_COUNT)) {
				actualInput = getInput();
			} else {
				// The limits are rounded inward as in calculateInput, so the actual value stays
				// within the same range the input was checked against.
				double max = Double.parseDouble(doubleToString((regMax + 1) * unit / clock, RoundingMode.DOWN, scale));
				double min = Double.parseDouble(doubleToString((regMin + 1) * unit / clock, RoundingMode.UP, scale));
				actualInput = registerValue * unit / clock;

				actualInput = (actualInput < min) ? min : actualInput;
				actualInput = (actualInput > max) ? max : actualInput;
			}
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
	}

	/*!
	   @brief       : getRegMax
	   @param[in]    :No argument
	   @return void
	 */
	protected void getRegMax() {
		if ((operationMode != null)
				&& (operationMode.isActive(IP1Constants.ITEM_LOWER_8_BITS))) {
			regMax = 255;
		} else {
			regMax = 65535;
		}
	}

	/*!
	   @brief       : getClock
	   @param[in]    :No argument
	   @return double
	 */
	protected double getClock() {
		double fCLK, divide;

		fCLK = (Double) this.operationClock.getValue();
		divide = Double.parseDouble(clockDivision.getSelection().getInput());
		return fCLK / divide;
	}

	/*!
	   @brief       : getUnit
	   @param[in]    :No argument
	   @return double
	 */
	protected double getUnit() {
		// The default of 1000000 covers count mode, where no branch uses the unit.
		double unit = 1000000;

		if (timeUnit.isActive(IP1Constants.ITEM_MS)) {
			unit = 1000;
		} else if (timeUnit.isActive(IP1Constants.ITEM_US)) {
			unit = 1000000;
		} else if (timeUnit.isActive(IP1Constants.ITEM_NS)) {
			unit = 1000000000;
		}
		return unit;
	}

	/**
	 * Returns false when the socket value is zero or when reading the selected input's effective
	 * flag throws.
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		double clock = (Double) operationClock.getValue();
		if (clock != 0) {
			try {
				isEffective = operationClock.getInput(operationClock.getSelection()).getEffective();
			} catch (Exception e) {
				// treated as not effective
			}
		}
		return isEffective;
	}

}
