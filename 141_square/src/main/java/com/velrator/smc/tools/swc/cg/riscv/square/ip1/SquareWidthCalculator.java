/*
 * Converts the entered square width into a counter register value, and then back into the width
 * that register really gives. The width is either a raw count or a time in ms, us or ns. A time
 * becomes counts through the counting clock, which is the input clock value divided by the
 * selected division. calculateInput checks the entry against the register range,
 * calculateRegisterValue derives the register, and calculateActualInput rebuilds the width. They
 * share the option fields set in registerCalculateTriggers and the regMin and regMax fields.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class SquareWidthCalculator extends AbstractItemValueCalculator {
	
	protected IOption clockDivision;
	protected IOption operationMode;
	protected IOption squareUnit;
	protected IInputSocket operationClock;
	
	/**
	 * These are refreshed only by getRegMin and getRegMax, so other steps use the values left by
	 * the latest refresh.
	 */
	protected int regMin = 0;
	protected int regMax = 0xffff;
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		
		// operation clock
		operationClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
		registerCalculateTrigger(operationClock);
		
		// counter clock
		clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);

		// Mode Setting
		operationMode = optionSource.getOption(IP1Constants.OPTION_MODE_SETTING);
		// The mode option may be absent, and getRegMax also treats null as the full 65535 range.
		if (operationMode != null) {
			registerCalculateTrigger(operationMode);
		}
		
		// UNIT 
		squareUnit = optionSource.getOption(IP1Constants.OPTION_UNIT);
		registerCalculateTrigger(squareUnit);
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	protected void calculateInput(){
		IItem item = this.getItem();
		// Both bounds are refreshed here. calculateActualInput later reuses them without
		// refreshing.
		getRegMin();
		getRegMax();
		
		double clock = getClock();
		double unit = getUnit();
		int scale = 0;

		if (getEffective()) {
			if (squareUnit.isActive(IP1Constants.ITEM_MS)) {
				scale = 6;
			} else if (squareUnit.isActive(IP1Constants.ITEM_US)) {
				scale = 3;
			}
			if (squareUnit.isActive(IP1Constants.ITEM_COUNT)) {
				// Register = count - 1, so the allowed counts run from regMin + 1 to regMax + 1.
				this.calculateLongInput(item.getInput(), regMax + 1, regMin + 1);
			} else {
				// For example, with clock 32000000 and the us unit (1000000), regMin 1 and regMax
				// 65535 give a max of 65536 * 1000000 / 32000000 = 2048 and a min of 2 * 1000000 /
				// 32000000 = 0.0625. The max is rounded down and the min up.
				double tmpMax = (regMax + 1) * unit / clock;
				double tmpMin = (regMin + 1) * unit / clock;

				this.calculateDoubleInput(item.getInput(), tmpMax, RoundingMode.DOWN, tmpMin, RoundingMode.UP, scale);
			}
		} else {
			// show error 
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
	}
	
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
		double input = getInput();
		double clock = getClock();
		double unit = getUnit();
		getRegMax();
		int rv = 0;

		if (squareUnit.isActive(IP1Constants.ITEM_COUNT)) {
			// In count mode the register is not clamped to regMin or regMax.
			rv = (int) input - 1;
		} else {
			// For example, 100 us at clock 32000000 gives 100 / 1000000 * 32000000 - 1 = 3199,
			// after rounding half up to an integer.
			rv = Integer.parseInt(this.doubleToString(input / unit * clock - 1, RoundingMode.HALF_UP, 0));
		
			// Only regMax is refreshed in this method, so regMin keeps the value from the last
			// calculateInput.
			rv = (rv < regMin)?regMin:rv;
			rv = (rv > regMax)?regMax:rv;
		}

		setRegisterValue(rv);
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput(){
		// Adding 1 undoes the -1 from calculateRegisterValue, so register 3199 maps back to 3200
		// counts.
		long rv = getRegisterValue() + 1L;
		double clock = getClock();
		double unit = getUnit();
		double actualInput = 0;
		int scale = 0;
	
		if (getEffective()) {
			// The scale is picked from the selected unit, matching the ms and us scales used in
			// calculateInput.
			if (squareUnit.isActive(IP1Constants.ITEM_MS)) {
				scale = 6;
			} else if (squareUnit.isActive(IP1Constants.ITEM_US)) {
				scale = 3;
			}
			if (squareUnit.isActive(IP1Constants.ITEM_COUNT)) {
				actualInput = getInput();
			} else {
				// The bounds are rounded in the same way as in calculateInput, so the displayed
				// width stays inside the range the input check allowed.
				double tmpMax = Double.parseDouble(this.doubleToString((regMax + 1) * unit / clock, RoundingMode.DOWN, scale));
				double tmpMin = Double.parseDouble(this.doubleToString((regMin + 1) * unit / clock, RoundingMode.UP, scale));
				
				// Continuing the example, 3200 * 1000000 / 32000000 = 100 us.
				actualInput = rv * unit / clock;
				actualInput = (actualInput < tmpMin) ? tmpMin : actualInput;
				actualInput = (actualInput > tmpMax) ? tmpMax : actualInput;
			}
		}

		// When the clock isn't effective, this writes 0 at scale 0.
		setActualInput(this.doubleToString(actualInput, RoundingMode.HALF_UP, scale));
	}
	
	/**
	 * set register maximum value
	 */
	protected void getRegMax() {
		if (operationMode != null && operationMode.isActive(IP1Constants.ITEM_LOWER_8_BITS)) {
			regMax = 255;
		} else {
			regMax = 65535;
		}
	}
	
	/**
	 * set register minimum value
	 */
	protected void getRegMin() {
		// Selecting the first division item forbids a register of 0.
		regMin = clockDivision.isActive(IP1Constants.ITEM_PCLKB0) ? 1 : 0;
	}
	/**
	 * get clock
	 * @return clock
	 */
	protected double getClock() {
		double fCLK = (Double) operationClock.getValue();
		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// This gives the counting clock frequency, and every time-to-count conversion divides or
		// multiplies by it.
		return fCLK / divide;
	}
	
	/**
	 * get unit
	 * @return unit
	 */
	protected double getUnit() {
		// The us factor is the default, so count mode also gets 1000000, though that path doesn't
		// use it.
		double unit = 1000000;
		if (squareUnit.isActive(IP1Constants.ITEM_MS)) {
			unit = 1000;
		} else if (squareUnit.isActive(IP1Constants.ITEM_US)) {
			unit = 1000000;
		} else if (squareUnit.isActive(IP1Constants.ITEM_NS)) {
			unit = 1000000000;
		}
		return unit;
	}
	
	/**
	 * get operation clock effective
	 * @return effective
	 */
	protected boolean getEffective() {
		boolean isEffective = false;
		double clockValue = (Double) operationClock.getValue();
		// A zero clock counts as not effective without asking the socket, and any exception from
		// the socket lookup leaves the result false.
		if (clockValue != 0) {
			try {
				isEffective = operationClock.getInput(operationClock.getSelection()).getEffective();
			} catch (Exception e) {
				// treated as not effective
			}
		}
		return isEffective;
	}
}
