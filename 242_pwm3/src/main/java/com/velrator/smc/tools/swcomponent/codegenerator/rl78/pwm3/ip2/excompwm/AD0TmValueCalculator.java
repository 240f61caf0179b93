/*
 * Computes the AD0Tm item's allowed range, its register value and its displayed actual value for
 * the extended complementary PWM settings. registerCalculateTriggers caches the clock socket and
 * the period, dead-time and AD0 options and items in fields, and registers each one as a
 * recalculation trigger. The other methods read those fields, so registerCalculateTriggers must
 * run first. calculateInput takes the range from the period register (TRDGRA) minus the dead-time
 * register, stores it in maxInput and minInput, and passes it on with the input.
 * calculateActualInput clamps with that stored range. Times are converted with getClock, which the
 * code treats as counts per millisecond: an ms value is multiplied by it directly, while us and ns
 * values are first divided by 1000 and 1000000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * 设定AD0Tm的value
 */
public class AD0TmValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputClock;

	protected IInputSocket clockEffection;

	protected IOption optClockSource, optPeriodUnit, optDeadUnit, optAD0, optAD0TrgMd, optAD0Unit;

	protected IItem itemPeriodTime, itemDeadTime, itmAD0Tm;

	protected double maxInput, minInput;

	protected int deadRegValue, peridRegValue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource allocatableOptionSource = getItem().getOption().getPeers();
		inputClock = allocatableOptionSource.getInputSocket("timerRDClock");
		registerCalculateTrigger(inputClock);
		optClockSource = allocatableOptionSource.getOption("clockSource");
		registerCalculateTrigger(optClockSource);

		itemPeriodTime = allocatableOptionSource.getOption("pwmPeriod").getItem(
				"input");
		registerCalculateTrigger(itemPeriodTime);
		optPeriodUnit = allocatableOptionSource.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);

		itemDeadTime = allocatableOptionSource.getOption("deadTime").getItem(
				"input");
		registerCalculateTrigger(itemDeadTime);
		optDeadUnit = allocatableOptionSource.getOption("deadTimeUnit");
		registerCalculateTrigger(optDeadUnit);

		optAD0 = allocatableOptionSource.getOption("optAD0");
		registerCalculateTrigger(optAD0);
		optAD0TrgMd = allocatableOptionSource.getOption("optAD0TrgMd");
		registerCalculateTrigger(optAD0TrgMd);
		itmAD0Tm = allocatableOptionSource.getOption("AD0Tm").getItem(
				"input");
		registerCalculateTrigger(itmAD0Tm);
		optAD0Unit = allocatableOptionSource.getOption("AD0Tmus");
		registerCalculateTrigger(optAD0Unit);
	}

	@Override
	protected void calculateInput() {
		IItem thisItem = getItem();
		int fractionDigits = 0;

		// With an effective clock, a range is computed only when AD0 is enabled; ms allows six
		// decimal places, us three, and any other unit none.
		if (getEffective()) {
			if (optAD0.isActive("enable")) {
				if (optAD0Unit.isActive("ms")) {
					fractionDigits = 6;
				} else if (optAD0Unit.isActive("us")) {
					fractionDigits = 3;
				}

				maxInput = getMaxValue();
				minInput = getMinValue();

				// An inverted range or a negative minimum leaves the input unprocessed.
				if (maxInput < minInput || minInput < 0) {
					return;
				}

				// Count inputs are whole numbers, so the range is truncated to int.
				if (optAD0Unit.isActive("count")) {
					calculateLongInput(thisItem.getInput(), (int) maxInput, (int) minInput);
				} else {
					// 单位按时间计算返回formatinput，用于更新显示
					String formateMinInput = doubleToString(minInput, RoundingMode.UP, fractionDigits);
					// The minimum is rounded up and the maximum down so that both shown limits lie
					// inside the true range; for example, a maximum of 2.4004 us becomes 2.400.
					String formateMaxInput = doubleToString(maxInput, RoundingMode.DOWN, fractionDigits);
					// 当输入值clip后，最大值比最小值小的情况
					if (Double.parseDouble(formateMaxInput) < Double.parseDouble(formateMinInput)) {
						// When the range is narrower than one display step, rounding can cross the
						// limits, so the maximum is raised to the minimum and maxInput follows
						// that shown value.
						formateMaxInput = formateMinInput;
						maxInput = Double.parseDouble(formateMaxInput);
					}
					calculateDoubleInput(thisItem.getInput(), formateMaxInput, formateMinInput);
				}
			}

		} else {
			// Without an effective clock, only the "input" clock source still gets a range from
			// getMaxValue; any other source is flagged with a ValidClockRatioIssue.
			if (optClockSource.getSelection().getId().equals("input")) {
				setIssue(null);
				maxInput = getMaxValue();
				minInput = getMinValue();
				calculateLongInput(thisItem.getInput(), (int) maxInput, (int) minInput);
			} else {
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		}

	}

	@Override
	protected void calculateRegisterValue() {

		double userInput = getInput();
		String adUnit = optAD0Unit.getSelection().getId();
		// 寄存器的设置与最大值最小值无关
		if (adUnit.equals("count")) {
			setRegisterValue((int) userInput);
		} else {
			// A time input is converted to counts and truncated: 2.4 us at a clock of 20000 gives
			// 2.4 * 20000 / 1000 = 48.
			setRegisterValue((int) (userInput * getClock() / getADUnit()));
		}
	}

	protected void calculateActualInput() {

		double actualInputTmp, clock = getClock();
		int decscale = 0;
		// 实际值使用double
		if (optAD0.isActive("enable")) {
			// In count units the actual value is the register value itself, shown with no
			// decimals.
			actualInputTmp = getRegisterValue();
			if (!optAD0Unit.isActive("count") && clock != 0) {
				if (optAD0Unit.isActive("ms")) {
					decscale = 6;
				} else if (optAD0Unit.isActive("us")) {
					decscale = 3;
				}

				// The register is converted back to time, rounded HALF_UP to the unit's digits and
				// clamped into the stored range; for example, 48 counts at a clock of 20000 in us
				// gives 2.400. The clock check avoids a division by zero.
				actualInputTmp = Double.parseDouble(doubleToString((1 / clock) * getADUnit() * getRegisterValue(),
						RoundingMode.HALF_UP, decscale));
				// 如果按时间计算，将实际值限制在最小值和最大值之间
				actualInputTmp = actualInputTmp < minInput ? minInput : actualInputTmp;
				actualInputTmp = actualInputTmp > maxInput ? maxInput : actualInputTmp;
			}

		} else {
			actualInputTmp = 0;
		}

		setActualInput(doubleToString(actualInputTmp, RoundingMode.HALF_UP, decscale));
	}

	// 获取死区寄存器的值，根据是否有效，返回不同的值
	protected int getTRDRegisterValue() {
		// Returns the dead-time register count; dead-time input that cannot be parsed falls back
		// to 2.
		double userInputTmp = 0, deadUnit = 1;

		String userInput = itemDeadTime.getInput();
		try {
			// 有效值
			userInputTmp = parseDoubleInput(userInput);
		} catch (Exception e) {
			// 最小值
			return 2;
		}

		String adUnit = optDeadUnit.getSelection().getId();

		// 寄存器的值与最大值，最小值没有关系
		if (adUnit.equals("count")) {
			return (int) userInputTmp;
		} else {
			// A time value is rounded to the nearest count: 1 us at a clock of 20000 gives 1 *
			// 20000 / 1000 + 0.5 = 20.5, truncated to 20.
			if (optDeadUnit.isActive("ms")) {
				deadUnit = 1;
			} else if (optDeadUnit.isActive("us")) {
				deadUnit = 1000;
			} else if (optDeadUnit.isActive("ns")) {
				deadUnit = 1000000;
			}
			// 比如，频率的单位为ms，将输入值转换为ms的值，然后转换为寄存器的值
			return (int) (userInputTmp * getClock() / deadUnit + 0.5);
		}
	}

	// TRDGRA的值由死区寄存器以及输入的周期值一起决定
	// 求TRDGRA的值
	protected int getTRDGRAValue() {
		// The register value is half the period in counts, minus 2, plus the dead-time count. It
		// is rounded to nearest and clamped to 4..65533. Period input that cannot be parsed gives
		// 4.
		double userInputTmp = 0;
		double clock = getClock();
		double periodUnit = getUnit();
		int deadRegValue = getTRDRegisterValue();

		String userInput = itemPeriodTime.getInput();
		try {
			// 有效值
			userInputTmp = parseDoubleInput(userInput);
		} catch (Exception e) {
			// 最小值
			return 4;
		}

		int periodRegValeTmp;
		if (optPeriodUnit.isActive("count")) {
			// For example, a period of 100 counts with a dead-time count of 2 gives 100/2 - 2 + 2
			// + 0.5 = 50.5, so 50.
			periodRegValeTmp = (int) ((userInputTmp) / 2 - 2 + deadRegValue + 0.5);
		} else {
			// For example, a period of 100 us at a clock of 20000 with a dead-time count of 2
			// gives 100/2 * 20000/1000 - 2 + 2 + 0.5 = 1000.5, so 1000.
			periodRegValeTmp = (int) ((userInputTmp) / 2 * clock / periodUnit - 2 + deadRegValue + 0.5);
		}

		if (periodRegValeTmp < 4) {
			periodRegValeTmp = 4;
		}
		if (periodRegValeTmp > 65533) {
			periodRegValeTmp = 65533;
		}

		return periodRegValeTmp;
	}

	protected double getMaxValue() {
		// The maximum is the count span between TRDGRA and the dead-time register, one count wider
		// when the trigger mode is not "up". For example, 50 and 20 give 30 or 31 counts, and in
		// us at a clock of 20000 the 30 counts become 30 * 1000 / 20000 = 1.5.
		String adUnit = optAD0Unit.getSelection().getId();
		if (adUnit.equals("count")) {
			if (optAD0TrgMd.isActive("up")) {
				return getTRDGRAValue() - getTRDRegisterValue();
			} else {
				return getTRDGRAValue() - getTRDRegisterValue() + 1;
			}
		} else {
			if (optAD0TrgMd.isActive("up")) {
				return (getTRDGRAValue() - getTRDRegisterValue()) * getADUnit() / getClock();
			} else {
				return (getTRDGRAValue() - getTRDRegisterValue() + 1) * getADUnit() / getClock();
			}
		}
	}

	protected double getMinValue() {
		return 0;
	}

	protected double getClock() {
		// The socket value is divided by 1000 and then by the selected divider of 32, 8, 4 or 2;
		// any other selection keeps the undivided rate.
		double result = (Double) inputClock.getValue() / 1000.0f;
		String clockRatioId = optClockSource.getSelection().getId();
		
		switch (clockRatioId) {
		case "clk32":
			result /= 32;
			break;
		case "clk8":
			result /= 8;
			break;
		case "clk4":
			result /= 4;
			break;
		case "clk2":
			result /= 2;
			break;
		default:
			break;
		}

		return result;
	}

	// 输入的周期单位
	protected double getUnit() {
		// The divisor brings an ms, us or ns period to ms; an unmatched unit leaves 1.
		double unit = 1;
		if (optPeriodUnit.isActive("ms")) {
			unit = 1;
		} else if (optPeriodUnit.isActive("us")) {
			unit = 1000;
		} else if (optPeriodUnit.isActive("ns")) {
			unit = 1000000;
		}
		return unit;
	}

	protected double getADUnit() {
		// The same divisors apply to the AD0 unit; count or an unmatched unit leaves 1.
		double unit = 1;
		if (optAD0Unit.isActive("ms")) {
			unit = 1;
		}
		else if (optAD0Unit.isActive("us")) {
			unit = 1000;
		}
		else if (optAD0Unit.isActive("ns")) {
			unit = 1000000;
		}
		return unit;
	}

	protected boolean getEffective() {

		boolean effective = false;
		double clocktest = (Double) inputClock.getValue();
		// A zero clock makes the item not effective without asking the socket. If looking up the
		// selected input throws, a ValidClockRatioIssue is recorded and the result is also false.
		if (clocktest != 0) {

			try {
				effective = inputClock.getInput(inputClock.getSelection()).getEffective();
			} catch (Exception e) {
				ValidClockRatioIssue calculateClockIssue = new ValidClockRatioIssue();
				setIssue(calculateClockIssue);
			}
		}

		return effective;
	}
}
