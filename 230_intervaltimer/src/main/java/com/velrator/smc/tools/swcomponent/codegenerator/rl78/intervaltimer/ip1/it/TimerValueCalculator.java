/*
 * Computes three values for the IP1 interval timer: the allowed input range, the register value
 * and the actual interval. They are derived from the fIL and 12bit_supply sockets and the unit
 * option. registerCalculateTriggers looks these up and registers them, and the three calculate
 * methods then read them. getUnit and getFractionDigits turn the active unit into a scale factor
 * and a decimal count. If 12bit_supply has an issue or either socket value is zero, the input is
 * reported as disabled and the actual value is zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * 
 * ITインターバル値・時間計算機
 * 
 */
public class TimerValueCalculator extends AbstractItemValueCalculator {

	/** 単位optionです。 */
	protected IOption optUnit;
	/** 動作クロックの入力信号ソケットです。 */
	protected IInputSocket fIL;
	/** 12bit_supplyの入力信号ソケットです。 */
	protected IInputSocket supply12bit;
	/** レジスタ最小値 */
	protected int regMin = 1;
	/** レジスタ最大値 */
	protected int regMax = 4095;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		fIL = optionSource.getInputSocket(IP1ITConstants.INPUTSOCKET_FIL);
		registerCalculateTrigger(fIL);

		supply12bit = optionSource.getInputSocket(IP1ITConstants.INPUTSOCKET_12BIT_SUPPLY);
		registerCalculateTrigger(supply12bit);

		optUnit = optionSource.getOption(IP1ITConstants.OPTION_INTERVAL_UNIT);
		registerCalculateTrigger(optUnit);

	}

	/**
	 * 入力計算
	 */
	@Override
	protected void calculateInput() {
		if (getEffective()) {
			double fil = (double) fIL.getValue();
			int fractionDigits = getFractionDigits();
			IItem item = getItem();
			double tempUnit = getUnit();
			// In count mode the limits are raw counts, regMax+1 = 4096 and regMin+1 = 2, because
			// the register holds the count minus one.
			if (optUnit.isActive(IP1ITConstants.ITEM_COUNT)) {
				calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			} else {
				// Time limits scale the same counts by unit/fIL. With fIL = 15000 in ms, the
				// maximum is 4096*1000/15000 = 273.0666… and the minimum is 2*1000/15000 =
				// 0.1333….
				double maxV = (regMax + 1) * tempUnit / fil;
				double minV = (regMin + 1) * tempUnit / fil;

				// The maximum is rounded down and the minimum up to the unit's digits, giving
				// 273.066666 and 0.133334 in the example, so both bounds stay inside what the
				// register can reach.
				calculateDoubleInput(item.getInput(), maxV, RoundingMode.DOWN, minV, RoundingMode.UP, fractionDigits);
			}
		} else {
			// The issue names 12bit_supply and fIL as the inputs that disable this value.
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(IP1ITMessages.supply12bit, IP1ITMessages.clock);
			setIssue(issue);
		}
	}

	/**
	 * レジスタ値計算
	 */
	@Override
	protected void calculateRegisterValue() {
		double input = getInput();
		double fil = (double) fIL.getValue();
		double tempUnit = getUnit();
		int regVal;
		if (optUnit.isActive(IP1ITConstants.ITEM_COUNT)) {
			// Count mode stores the input minus one with no clamping here; its range is limited in
			// calculateInput.
			regVal = (int)input - 1;
		} else {
			// Time mode inverts the interval formula and rounds half up. For 100 ms at fIL = 15000
			// that is 100/1000*15000 - 1 = 1499. The result is then clamped to regMin..regMax.
			regVal = Integer.parseInt(doubleToString(input / tempUnit * fil - 1, RoundingMode.HALF_UP, 0));
			regVal = regVal < regMin ? regMin : regVal;
			regVal = regVal > regMax ? regMax : regVal;
		}

		setRegisterValue(regVal);
	}

	/**
	 * 実値計算
	 */
	@Override
	protected void calculateActualInput() {
		// Stays 0 when the clock is not effective, so the displayed actual value is zero at the
		// unit's precision.
		double tempActualInput = 0;
		int fractionDigits = getFractionDigits();
		if (this.getEffective()) {
			double fil = (double) fIL.getValue();
			double tempUnit = getUnit();
			if (optUnit.isActive(IP1ITConstants.ITEM_COUNT)) {
				tempActualInput = getInput();
			} else {
				// The bounds are rebuilt with the same rounding as in calculateInput, so the
				// actual value cannot fall outside the input range.
				double maxV = Double.parseDouble(doubleToString((regMax + 1) * tempUnit / fil, RoundingMode.DOWN, fractionDigits));
				double minV = Double.parseDouble(doubleToString((regMin + 1) * tempUnit / fil, RoundingMode.UP, fractionDigits));
				// Register 1499 at fIL = 15000 in ms maps back to 1500*1000/15000 = 100, before
				// the clamping below.
				tempActualInput = (getRegisterValue() + 1L) * tempUnit / fil;
				tempActualInput = tempActualInput < minV ? minV : tempActualInput;
				tempActualInput = tempActualInput > maxV ? maxV : tempActualInput;
			}
		}
		setActualInput(doubleToString(tempActualInput, RoundingMode.HALF_UP, fractionDigits));
	}
	
	private double getUnit() {
		// The scale factor is 1000 for ms, 1E06 for us and 1E09 for ns. 1E06 is also the fallback
		// when none of these is active, as in count mode, where the factor goes unused.
		double tempUnit = 1E06;
		if (optUnit.isActive(IP1ITConstants.ITEM_MS)) {
			tempUnit = 1000.0;
		} else if (optUnit.isActive(IP1ITConstants.ITEM_US)) {
			tempUnit = 1E06;
		} else if (optUnit.isActive(IP1ITConstants.ITEM_NS)) {
			tempUnit = 1E09;
		}
		return tempUnit;
	}
	
	private int getFractionDigits() {
		// ms keeps 6 decimals, us keeps 3, and ns and count keep none.
		int fractionDigits = 0;
		if (optUnit.isActive(IP1ITConstants.ITEM_MS)) {
			fractionDigits = 6;
		} else if (optUnit.isActive(IP1ITConstants.ITEM_US)) {
			fractionDigits = 3;
		}
		return fractionDigits;
	}

	/**
	 * Effective only when 12bit_supply has no issue and both socket values are nonzero. The fIL
	 * check also keeps calculateInput and calculateActualInput from dividing by zero.
	 */
	private boolean getEffective() {
		if (null == checkIssue(supply12bit)
				&& 0 != (double) supply12bit.getValue()
				&& 0 != (double) fIL.getValue()) {
			return true;
		}
		return false;
	}
}
