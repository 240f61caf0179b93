/*
 * Converts an interval time entered in ms, us or ns into a count of prescaled input clock ticks,
 * and back again. Changes to Prescaler, Operation, IntervalUnit, the IPERI1 clock socket and, if
 * present, the Bauevalue item are registered as triggers. calculateInput bounds the entered value,
 * calculateRegisterValue stores the tick count minus one, capped at 65535, and
 * calculateActualInput rebuilds the time from that count. When Operation has CK3 active and the
 * Bauevalue input parses, that value divides the clock further.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.InputSignalWidthJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * @brief IntervalValue选项时钟值计算类
 */
public class IntervalvalueCalculator extends AbstractItemValueCalculator {

	private IOption clockDivision;
	private IOption intervalUnit;
	private IOption clockCK;
	private IInputSocket inputClock;
	private IDynamicItem itembaudvalue;
	/**
	 * Holds the Bauevalue divider that checkBuadValueEnable parsed last. It is refreshed only
	 * while CK3 is active, and a parsed 0 is stored as 1.
	 */
	private double buadvalue = 0;

	/**
	 * Register the triggers to trigger calculateInput(). Item value change or peer option change
	 * should trigger either calculateInput() or calculateActualInput() immediately or on demand
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Peer options and sockets are all looked up in the option source that owns this item's
		// option.
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		// IP1 PrescalerA selection option
		clockDivision = source.getOption(IP2Constants.OPTION_PRESCALER);
		registerCalculateTrigger(clockDivision);

		// ipcommon:Operation
		clockCK = source.getOption(IP2Constants.OPTION_OPERATION);
		registerCalculateTrigger(clockCK);

		// IntervalUnit option
		intervalUnit = source.getOption(IP2Constants.OPTION_INTERVALUNIT);
		registerCalculateTrigger(intervalUnit);

		// Input Socket:IPERI1CountingClock
		inputClock = source.getInputSocket(IP2Constants.INPUTSOCKET_IPERI1CLOCK);
		registerCalculateTrigger(inputClock);

		// ipcommon:baudrate
		IOption clockbaud = source.getOption(IP2Constants.OPTION_BAUEVALUE);
		// The Bauevalue option may be absent. In that case no trigger is registered and
		// itembaudvalue stays null.
		if (clockbaud != null) {
			itembaudvalue = (IDynamicItem) clockbaud.getItem(IP2Constants.ITEM_BAUEVALUE);
			registerCalculateTrigger(itembaudvalue);
		}
	}

	protected void calculateInput() {
		IItem item = getItem();
		String strInput = item.getInput().trim();
		// Get prescaler from Prescaler option.
		double devide;
		try {
			// A null or non-numeric prescaler input falls back to 32768 here, while the register
			// and actual value calculations stop without setting anything.
			devide = Double.parseDouble(clockDivision.getSelection().getInput());
		} catch (Exception e) {
			devide = IP2Constants.DEVIDENUM15;
			InputSignalWidthJudgmentPlugin.logException(e);
		}
		double base = getUnit();
		double maxLimitValue;
		double minLimitValue;
		double inputvalue = ((Double) inputClock.getValue()).doubleValue();
		// The || short-circuits, so checkBuadValueEnable runs, and refreshes buadvalue, only while
		// CK3 is active. For example, a clock of 80000000, divider 1 and ms base 1000 give 80000
		// ticks per unit, so max = 65536 / 80000 = 0.8192 and min = 1 / 80000 = 0.0000125.
		if (!(clockCK.isActive(IP2Constants.ITEM_CK3)) || !checkBuadValueEnable()) {
			// Caculate max limit value of input.
			maxLimitValue = IP2Constants.DEVIDENUM8 * IP2Constants.DEVIDENUM8
					/ (inputvalue / devide / base);
			// Caculate min limit value of input.
			minLimitValue = 1 / (inputvalue / devide / base);
		}

		else {
			// Caculate max limit value of input.
			maxLimitValue = IP2Constants.DEVIDENUM8 * IP2Constants.DEVIDENUM8
					/ (inputvalue / devide / buadvalue / base);
			// Caculate min limit value of input.
			minLimitValue = 1 / (inputvalue / devide / buadvalue / base);
		}

		calculatorActualValue(strInput, maxLimitValue, base, minLimitValue);
	}
	
	protected void calculateRegisterValue() {
		double devide;
		try {
			devide = Double.parseDouble(clockDivision.getSelection().getInput());
		} catch (Exception e) {
			InputSignalWidthJudgmentPlugin.logException(e);
			return;
		}
		double base = getUnit();
		double value = ((Double) inputClock.getValue()).doubleValue();
		double input = getInput();
		input = input / base;
		int intervalValue;
		// Largest storable count, 65535. Larger results are clamped, not rejected.
		int limitValue = IP2Constants.DEVIDENUM8 * IP2Constants.DEVIDENUM8 - 1;
		if (!(clockCK.isActive(IP2Constants.ITEM_CK3)) || !checkBuadValueEnable()) {
			// Adding 0.5 before truncation rounds to the nearest tick, and 1 is subtracted for the
			// stored form. For example, input 0.5 with base 1000 gives 0.0005; times clock
			// 80000000 over divider 1 this is 40000 ticks, stored as 39999.
			intervalValue = (int) (input * value / devide + 0.5) - 1;
		} else {
			intervalValue = (int) (input * value / (devide * buadvalue) + 0.5) - 1;
		}
		intervalValue = (intervalValue > limitValue) ? limitValue : intervalValue;
		setRegisterValue(intervalValue);

	}

	private boolean checkBuadValueEnable() {
		String strInput = itembaudvalue.getInput();
		boolean judgeOut = true;
		try {
			buadvalue = parseIntInput(strInput);
			if (buadvalue == 0) {
				buadvalue = 1;
			}
		} catch (Exception e) {
			InputSignalWidthJudgmentPlugin.logException(e);
			judgeOut = false;
		}
		return judgeOut;
	}

	protected void calculateActualInput() {
		double devide;
		try {
			devide = Double.parseDouble(clockDivision.getSelection().getInput());
		} catch (Exception e) {
			InputSignalWidthJudgmentPlugin.logException(e);
			return;
		}
		double base = getUnit();
		double value = ((Double) inputClock.getValue()).doubleValue();
		double input;
		// Adds back the one removed when storing. Register value 39999 gives 40000 ticks; times
		// divider 1 and base 1000, over clock 80000000, this is 0.5 again.
		long interval = getRegisterValue() + 1;

		if (!(clockCK.isActive(IP2Constants.ITEM_CK3)) || !checkBuadValueEnable()) {
			input = interval * devide * base / value;
		} else {
			input = interval * devide * base * buadvalue / value;
		}
		setActualInput(actualInputToString(input, base));
	}

	private double getUnit() {
		// 1000 is kept when no unit item is active, the same as for ms.
		double base = 1000;
		if (intervalUnit.isActive(IP2Constants.ITEM_MS)) {
			base = 1 * IP2Constants.MSNUM;
		} else if (intervalUnit.isActive(IP2Constants.ITEM_US)) {
			base = 1 * IP2Constants.USNUM;
		} else if (intervalUnit.isActive(IP2Constants.ITEM_NS)) {
			base = 1 * IP2Constants.NSNUM;
		}

		return base;
	}

	/**
	 * @brief calculate Actual value.
	 */
	private void calculatorActualValue(String strInput, Double MaxLimit, Double divideNum, Double MinLimit) {
		// Six decimals for ms, three for us and none for ns. The maximum is passed with DOWN
		// rounding and the minimum with UP rounding at that scale.
		int scale = IP2Constants.MAXNUM0;
		// The Double is unboxed and compared numerically with the int constant, so 1000.0 matches
		// MSNUM.
		if (divideNum == IP2Constants.MSNUM) {
			scale = IP2Constants.MAXNUM6;
		} else if (divideNum == IP2Constants.USNUM) {
			scale = IP2Constants.MAXNUM3;
		}
		calculateDoubleInput(strInput, MaxLimit, RoundingMode.DOWN, MinLimit, RoundingMode.UP, scale);
	}

	/**
	 * @brief transfer double type to String type.
	 */
	private String actualInputToString(Double value, Double divideNum) {
		// Uses the same unit-to-scale mapping as calculatorActualValue, but the displayed value is
		// rounded half up.
		int scale = IP2Constants.MAXNUM0;
		if (divideNum == IP2Constants.MSNUM) {
			scale = IP2Constants.MAXNUM6;
		} else if (divideNum == IP2Constants.USNUM) {
			scale = IP2Constants.MAXNUM3;
		}
		return doubleToString(value, RoundingMode.HALF_UP, scale);
	}

}
