/*
 * Computes the wait-time setting of a PWM output mode: it checks the entered wait time against a
 * range derived from the PWM period, converts it to a register count, and shows the actual time
 * that count produces. registerCalculateTriggers must run first, because it looks up the clock
 * source, the fclkClock socket, both units and the period entry from peer options, and the
 * calculate methods read those fields. Both the accepted range and the register value are capped
 * by getperiodvalue, which turns the period entry into clock counts. Without an effective clock,
 * only a TRGCLKAinput clock source is still checked, as a plain count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * PWM Output Mode -> Wait time.
 *
 */
public class PWM2waittimeCalculator extends AbstractItemValueCalculator {
	private IOption clockDivision;//設置項目：クロック
	private IOption periodUnit;//設置項目：周期単位
	private IOption waitUnit;//設置項目：待ち間の単位
	/**
	 * Text entry holding the PWM period, read by getperiodvalue; the cast assumes the PWMperiod
	 * item of the PWMperiod option is dynamic.
	 */
	private IDynamicItem periodvalue;//入力テキストボックス：動的コントロール
	private IInputSocket inputClock;
	private IOption opperiodvalue;//設置計算式

	/**
	 * 设置指定项与自己关联
	 *
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();// only in same component
		clockDivision = optionSource.getOption("clockSource"); //$NON-NLS-1$

		registerCalculateTrigger(clockDivision);//调用计算方法

		inputClock = optionSource.getInputSocket("fclkClock"); //$NON-NLS-1$
		registerCalculateTrigger(inputClock);//调用计算方法

		periodUnit = optionSource.getOption("PWMperiodUnit"); //$NON-NLS-1$
		registerCalculateTrigger(periodUnit);//调用计算方法

		waitUnit = optionSource.getOption("Waittimeunit"); //$NON-NLS-1$
		registerCalculateTrigger(waitUnit);//调用计算方法

		// Both the period item and its option are registered, so a change to either one recomputes
		// the wait time.
		periodvalue = (IDynamicItem) optionSource.getOption("PWMperiod")//$NON-NLS-1$
				.getItem("PWMperiod");//$NON-NLS-1$
		registerCalculateTrigger(periodvalue);//调用计算方法

		opperiodvalue = optionSource.getOption("PWMperiod");
		registerCalculateTrigger(opperiodvalue);

	}

	/**
	 * In time units the range runs from one tick to periodvalue ticks, each tick being
	 * waitunit/(clock/divide); with clock 32000000, divide 8 and ms (waitunit 1000), min is
	 * 0.00025 ms, and a period of 8000 counts gives max 2 ms.
	 */
	protected void calculateInput() {
		IItem item = getItem();
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());//设置項目:クロック
		double waitunit = getwaitUnit();//設置項目：待ち間の単位
		long periodvalue = getperiodvalue();//設置項目：PWM的周期值
		double clock = (Double) inputClock.getValue();// fCLK
		int N = 0;//小数点后面位数
		// 支持的最小值countCalculateInput = 1 / (fclk/ CKS/ 1000)（ms）
		// 支持的最小值countCalculateInput = 1 / (fclk/ CKS/ 1000000)（us）
		double max = periodvalue * waitunit / (clock / divide);//符合条件的最大值
		double min = (1 * waitunit) / (clock / divide);//符合条件的最小值
		// N sets the fraction digits used for validation; ns and any other unit keep N at zero.
		if (waitUnit.isActive("ms")) {
			N = 6;
		} else if (waitUnit.isActive("us")) {
			N = 3;
		}
		if (getEffective()) {
			if (waitUnit.isActive("count")) {
				// A count entry is checked against a maximum of the period in counts and a minimum
				// of 1.
				calculateLongInput(item.getInput(), periodvalue, 1);
			} else {
				// The maximum is rounded down and the minimum up, so rounding never widens the
				// range past what whole ticks can produce.
				calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN,
						min, RoundingMode.UP, N);
			}
		} else {
			// Without an effective clock, TRGCLKAinput is still checked as a count, and any
			// earlier issue is cleared; any other source gets a ValidClockRatioIssue.
			if (clockDivision.getSelection().getId().equals("TRGCLKAinput")) {
				setIssue(null);
				calculateLongInput(item.getInput(), periodvalue, 1);
			} else {
				ValidClockRatioIssue issue = new ValidClockRatioIssue();
				setIssue(issue);
			}
		}
	}

	/**
	 * 动作结果值设定
	 *
	 */
	protected void calculateRegisterValue() {
		// The register holds ticks minus one: 1 ms with unit 1000, clock 32000000 and divide 8
		// gives 0.001 × 4000000 − 1 = 3999, which is then capped at the period in counts; a count
		// entry is only reduced by one, with no cap.
		double doubleInput = this.getInput();
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());//設置項目：クロック
		double unit = getwaitUnit();//設置項目：待ち間の単位
		double clock = (Double) inputClock.getValue();

		double input = doubleInput / unit;

		long regmax = getperiodvalue();//寄存器最大值
		long registerValue = 0;
		if (waitUnit.isActive("count")) {
			registerValue = (int) (doubleInput) - 1;
		} else {
			// Rounding HALF_UP to zero digits produces an integer string for Integer.parseInt.
			registerValue = Integer.parseInt(doubleToString(input * clock
					/ divide - 1, RoundingMode.HALF_UP, 0));
			registerValue = registerValue > regmax ? regmax : registerValue;
		}
		setRegisterValue(registerValue);
	}

	/**
	 * 设置「Actual Period」区域显示内容.
	 *
	 */
	protected void calculateActualInput() {
		// Reverses the register step as (register + 1) × divide × unit / clock, so 3999 gives 4000
		// × 8 × 1000 / 32000000 = 1 ms.
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());//設置項目：クロック
		double unit = getwaitUnit();//設置項目：待ち間の単位
		double clock = (Double) inputClock.getValue();
		long regValue = getRegisterValue() + 1;
		long periodvalue = getperiodvalue();
		double actualInput = regValue * divide * unit / clock;
		int N = 0;
		// Here the digits follow the scale value, where 1000 is ms and 1000000 is us, matching
		// calculateInput.
		if (unit == 1000) {
			N = 6;
		} else if (unit == 1000000) {
			N = 3;
		}
		double mastermin = 0;
		double mastermax = 0;
		if (getEffective()) {
			if (waitUnit.isActive("count")) {
				actualInput = this.getInput();
			} else {
				// The displayed value is clamped to the same rounded bounds that calculateInput
				// accepts.
				try {
					mastermin = Double.parseDouble(doubleToString(1
							/ (clock / divide / unit), RoundingMode.UP, N));
					mastermax = Double.parseDouble(doubleToString(periodvalue
							/ (clock / divide / unit), RoundingMode.DOWN, N));
				} catch (Exception e) {
				}
				if (actualInput < mastermin) {
					actualInput = mastermin;
				} else if (actualInput > mastermax) {
					actualInput = mastermax;
				}
			}
		} else {
			// Without an effective clock, the entry itself is shown for TRGCLKAinput, and zero for
			// any other source.
			if (clockDivision.getSelection().getId().equals("TRGCLKAinput")) {
				actualInput = this.getInput();
			} else {
				actualInput = 0;
			}
		}
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, N));
	}

	/**
	 * Scale from seconds to the period unit; ms is also the default when no listed unit is active,
	 * count included.
	 */
	private double getUnit() {
		double unit = 1000;
		if (periodUnit.isActive("ms")) {
			unit = 1000;
		} else if (periodUnit.isActive("us")) {
			unit = 1000000;
		} else if (periodUnit.isActive("ns")) {
			unit = 1000000000;
		}
		return unit;
	}

	/**
	 * Same scale as getUnit, but taken from the wait-time unit.
	 */
	private double getwaitUnit() {
		double unit = 1000;
		if (waitUnit.isActive("ms")) {
			unit = 1000;
		} else if (waitUnit.isActive("us")) {
			unit = 1000000;
		} else if (waitUnit.isActive("ns")) {
			unit = 1000000000;
		}
		return unit;
	}

	/**
	 * Returns the PWM period in clock counts; a time entry is scaled, so 2 ms with clock 32000000
	 * and divide 8 gives 0.002 × 4000000 = 8000.
	 */
	private long getperiodvalue() {
		double doubleInput = 0;
		int registerValue = 0;
		try {
			doubleInput = parseDoubleInput(periodvalue.getInput());
		} catch (Exception e1) {
			// An entry that does not parse as a number yields 0xFFFF.
			return 0xFFFF;
		}
		double divide = Double.parseDouble(clockDivision.getSelection()
				.getInput());//設置項目：クロック
		double unit = getUnit();
		double clock = (Double) inputClock.getValue();
		double input = doubleInput / unit;
		if (periodUnit.isActive("count")) {
			try {
				// A count entry is taken as is; if it does not parse as an integer, registerValue
				// stays 0.
				registerValue = parseIntInput(periodvalue.getInput());
			} catch (Exception e) {
			}
		} else {
			registerValue = Integer.parseInt(doubleToString(input * clock
					/ divide, RoundingMode.HALF_UP, 0));
		}
		return registerValue;
	}

	/**
	 * 判断时钟是否有效
	 *
	 */
	protected boolean getEffective() {
		// The clock counts as effective only when its value is nonzero and the selected input
		// reports itself effective; an exception while reading that flag leaves the result false.
		boolean isEffective = false;
		double clock = (Double) inputClock.getValue();
		if (clock != 0) {
			try {
				isEffective = inputClock.getInput(inputClock.getSelection())
						.getEffective();
			} catch (Exception e) {

			}
		}
		return isEffective;
	}
}
