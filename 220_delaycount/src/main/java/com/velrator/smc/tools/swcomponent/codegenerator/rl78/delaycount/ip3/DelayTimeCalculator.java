/*
 * Converts a delay entered either as a count or as a time in ms, us or ns into a timer register
 * value, and then back into the actual delay shown. The counting clock is fCLK divided by the
 * selected divisor. The register ceiling is 255 when the lower-8-bits mode is active and 65535
 * otherwise. calculateInput and calculateRegisterValue refresh regMax through getRegMax before
 * using it, while calculateActualInput reads whatever value those calls left. All three steps
 * recompute when fCLK, the divisor, the mode option or the unit changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class DelayTimeCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource opt = getItem().getOption().getPeers();

			operationClock = opt.getInputSocket(IP3Constants.INPUTSOCKET_FCLK);
			registerCalculateTrigger(operationClock);

			clockDivision = opt.getOption(IP3Constants.OPTION_COUNTING_CLOCK);
			registerCalculateTrigger(clockDivision);

			operationMode = opt.getOption(IP3Constants.OPTION_MODE_SETTING);
			// The mode option may be absent, so it is registered only when found; getRegMax then
			// keeps the 16-bit ceiling.
			if (operationMode != null) {
				registerCalculateTrigger(operationMode);
			}

			timeUnit = opt.getOption(IP3Constants.OPTION_UNIT);
			registerCalculateTrigger(timeUnit);

	}

	protected void calculateInput() {
		IItem item = getItem();

		getRegMax();

		double fCLK = getClock();
		double unit = getUnit();

		int maxDecimalDigits = 0;

		if (getEffective()) {
			if (timeUnit.isActive(IP3Constants.ITEM_MS))
				maxDecimalDigits = 6;
			else if (timeUnit.isActive(IP3Constants.ITEM_US))
				maxDecimalDigits = 3;

			// Count bounds are regMin+1 to regMax+1 because the register holds the count minus
			// one: 1 to 65536, or 1 to 256 in 8-bit mode.
			if (timeUnit.isActive(IP3Constants.ITEM_COUNT))
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			else {
				double MaxOutput = (regMax + 1) * unit / fCLK;
				double MinOutput = (regMin + 1) * unit / fCLK;

				// The maximum is rounded down and the minimum up, so both bounds stay reachable.
				// With a clock of 1000000 and unit us, the range is 1 to 65536.
				calculateDoubleInput(item.getInput(), MaxOutput,
						RoundingMode.DOWN, MinOutput, RoundingMode.UP,
						maxDecimalDigits);
			}
		} else {
			ValidClockRatioIssue iss = new ValidClockRatioIssue();
			setIssue(iss);
		}
	}

	protected void calculateRegisterValue() {
		int div;
		double inputValue = getInput();
		double fCLK = getClock();
		double unit = getUnit();
		getRegMax();

		if (timeUnit.isActive(IP3Constants.ITEM_COUNT)) {
			div = (int) inputValue - 1;
		} else {
			// Example: 100 us at a clock of 1000000 gives 100 / 1000000 * 1000000 - 1 = 99.
			div = Integer.parseInt(doubleToString(inputValue / unit * fCLK - 1,
					RoundingMode.HALF_UP, 0));
			div = (div < regMin) ? regMin : div;
			div = (div > regMax) ? regMax : div;
		}

		setRegisterValue(div);
	}

	protected void calculateActualInput() {

		long regValue = getRegisterValue() + 1L;
		double fCLK = getClock();
		double unit = getUnit();

		int maxDecimalDigits = 0;

		double Output = 0;

		if (getEffective()) {
			// The number of digits follows the unit value, so when getUnit falls back to 1000000
			// the output also gets three decimals.
			if (unit == 1000)
				maxDecimalDigits = 6;
			else if (unit == 1000000)
				maxDecimalDigits = 3;

			if (timeUnit.isActive(IP3Constants.ITEM_COUNT)) {
				Output = getInput();
			} else {
				double MaxOutput = Double.parseDouble(doubleToString(
						(regMax + 1) * unit / fCLK, RoundingMode.DOWN,
						maxDecimalDigits));
				double MinOutput = Double.parseDouble(doubleToString(
						(regMin + 1) * unit / fCLK, RoundingMode.UP,
						maxDecimalDigits));

				// Reverses the register step: a register value of 99 gives 100 * 1000000 / 1000000
				// = 100.000 us, clamped to the rounded bounds.
				Output = regValue * unit / fCLK;
				Output = (Output < MinOutput) ? MinOutput : Output;
				Output = (Output > MaxOutput) ? MaxOutput : Output;
			}
		}
		setActualInput(doubleToString(Output, RoundingMode.HALF_UP,
				maxDecimalDigits));
	}

	protected void getRegMax() {
		if ((operationMode != null)
				&& (operationMode
						.isActive(IP3Constants.ITEM_LOWER_8_BITS))) {
			regMax = 255;
		} else {
			regMax = 65535;
		}
	}

	protected double getClock() {
		double fCLK = (Double) operationClock.getValue();
		double freqDivision = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		return fCLK / freqDivision;
	}

	protected double getUnit() {
		double unit = 1000000;

		if (timeUnit.isActive(IP3Constants.ITEM_MS))
			unit = 1000;
		else if (timeUnit.isActive(IP3Constants.ITEM_US))
			unit = 1000000;
		else if (timeUnit.isActive(IP3Constants.ITEM_NS))
			unit = 1000000000;

		return unit;
	}

	protected boolean getEffective() {
		boolean effective = false;
		double fCLK = (Double) operationClock.getValue();

		// A zero clock, or a failure reading the selected input's effective flag, leaves the
		// result false. That makes calculateInput raise a ValidClockRatioIssue and makes the
		// actual output "0".
		if (fCLK != 0.0) {
			try {
				effective = operationClock.getInput(
						operationClock.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}

		return effective;
	}

	protected IInputSocket operationClock;

	protected IOption clockDivision;

	protected IOption timeUnit;

	protected IOption operationMode;

	protected int regMin = 0;

	protected int regMax = 65535;
}
