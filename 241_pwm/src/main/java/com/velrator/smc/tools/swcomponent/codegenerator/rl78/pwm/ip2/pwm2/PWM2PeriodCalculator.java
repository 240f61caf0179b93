/*
 * Turns the PWM period entry into a 16-bit register count and back again.
 * registerCalculateTriggers must run before the calculate methods. It looks up the clock-source
 * option, the fclk input socket and the period-unit option among the item's peers, and all three
 * calculate methods read those fields. calculateInput sets the allowed range, and
 * calculateRegisterValue stores the period as a count minus one. calculateActualInput turns the
 * register back into a displayed period, clamped to that range. Without a usable clock, only the
 * TRGCLKA source is accepted, as a plain count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PWM2PeriodCalculator extends AbstractItemValueCalculator {

	private IOption periodUnit;

	private IInputSocket inputClock;

	private IOption clockDivision;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		clockDivision = source.getOption("clockSource");
		registerCalculateTrigger(clockDivision);

		inputClock = source.getInputSocket("fclkClock");
		registerCalculateTrigger(inputClock);

		periodUnit = source.getOption("PWMperiodUnit");
		registerCalculateTrigger(periodUnit);
	}

	@Override
	protected void calculateInput() {

		IItem item = getItem();

		// The selected clock-source choice's input text is parsed as the division ratio, so it
		// must be numeric or parsing throws.
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		double unit = getUnit();

		double clock = ((Double) inputClock.getValue()).doubleValue();

		// Counts 1 to 65536 expressed in the chosen unit. For example, clock 32000000, divide 1
		// and unit 1000 give a max of 2.048 and a min of 0.00003125.
		final double max = (65536.0 * unit) / (clock / divide);
		final double min = (1.0 * unit) / (clock / divide);

		// Decimal places are 6 for ms, 3 for us, and 0 for ns and count.
		int fractionDigits = 0;
		if (periodUnit.isActive("ms")) {
			fractionDigits = 6;
		} else if (periodUnit.isActive("us")) {
			fractionDigits = 3;
		}

		final boolean effective = getEffective();
		if (effective) {
			if (periodUnit.isActive("count")) {
				// Count mode accepts 1 to 65536 directly, matching calculateRegisterValue, which
				// stores the count minus one.
				calculateLongInput(item.getInput(),

				65536L, 1L);
			} else {
				calculateDoubleInput(item.getInput(),
						max, RoundingMode.DOWN,
						min, RoundingMode.UP, fractionDigits);
			}
		} else {
			// Without a usable clock, only the TRGCLKA source is accepted, as a count, and any
			// earlier issue is cleared. Any other source gets a ValidClockRatioIssue instead of a
			// range.
			if (clockDivision.getSelection().getId().equals("TRGCLKAinput")) {
				setIssue(null);
				calculateLongInput(item.getInput(),

				65536L, 1L);
			} else {
				final ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		}
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();

		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		double unit = getUnit();

		double clock = ((Double) inputClock.getValue()).doubleValue();

		double input = doubleInput / unit;
		int regValue;
		final int regmax = 65535;

		if (periodUnit.isActive("count")) {
			regValue = (int) doubleInput - 1;
		} else {
			// Converts time to counts minus one, rounded half up. For 1 ms at clock 32000000 and
			// divide 1, this is 1/1000*32000000-1 = 31999. Results above 65535 are capped;
			// count-mode values are not.
			int tempValue = Integer.parseInt(doubleToString(
					input * clock / divide - 1, RoundingMode.HALF_UP, 0));
			regValue = (tempValue > regmax ? regmax : tempValue);
		}
		setRegisterValue(regValue);
	}

	@Override
	protected void calculateActualInput() {
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());

		double unit = getUnit();

		double clock = ((Double) inputClock.getValue()).doubleValue();

		long regValue = getRegisterValue();

		// Restores the real count before converting. Register 31999 at the same clock gives
		// 32000*1*1000/32000000 = 1.0 ms.
		regValue = regValue + 1;

		double actualInput = regValue * divide * unit / clock;

		int fractionDigits = 0;

		// Count mode also makes getUnit return 1000, so it gets 6 digits here, while
		// calculateInput uses 0 for count.
		if (unit == 1e3) {
			fractionDigits = 6;
		} else if (unit == 1e6) {
			fractionDigits = 3;
		}

		double mastermin = 0.0;
		double mastermax = 0.0;
		final boolean effective = getEffective();
		if (effective) {
			if (periodUnit.isActive("count")) {
				actualInput = getInput();
			} else {
				// Bounds are rounded inward, like calculateInput's range. If conversion throws,
				// both stay 0.0 and the clamp below then yields 0.0 for any result.
				try {
					mastermin = Double.parseDouble(doubleToString(1.0 /
							(clock / divide / unit), RoundingMode.UP,
							fractionDigits));
					mastermax = Double.parseDouble(doubleToString(65536.0 /
							(clock / divide / unit), RoundingMode.DOWN,
							fractionDigits));
				} catch (Exception e) {
					// do nothing here
				}

				if (actualInput < mastermin) {
					actualInput = mastermin;
				} else if (actualInput > mastermax) {
					actualInput = mastermax;
				}
			}
		} else {
			if (clockDivision.getSelection().getId().equals("TRGCLKAinput")) {
				actualInput = getInput();
			} else {
				actualInput = 0.0;
			}
		}

		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP,
				fractionDigits));
	}

	/**
	 * Divisor from seconds to the entry unit: 1000 for ms, 1e6 for us and 1e9 for ns. Count, or no
	 * match, falls back to 1000.
	 */
	private double getUnit() {
		double unit = 1000.0;

		if (periodUnit.isActive("ms")) {
			unit = 1000.0;
		} else if (periodUnit.isActive("us")) {
			unit = 1E06;
		} else if (periodUnit.isActive("ns")) {
			unit = 1E09;
		}

		return unit;
	}

	/**
	 * True only when the clock value is non-zero and the clock socket's selected input reports
	 * itself effective. Any exception from that lookup leaves it false.
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		final double clock = ((Double) inputClock.getValue()).doubleValue();

		if (clock != 0.0) {
			try {
				isEffective = inputClock.getInput(inputClock
						.getSelection()).getEffective();
			} catch (Exception e) {
			}
		}
		return isEffective;
	}
}
