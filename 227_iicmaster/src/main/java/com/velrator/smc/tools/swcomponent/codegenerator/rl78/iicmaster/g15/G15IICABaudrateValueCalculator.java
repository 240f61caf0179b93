/*
 * Computes the G15 IICA transfer clock from the counting clock, the operation mode and optional
 * rise and fall times. calculateInput reads the clock, has calcBaudMargin derive the allowed rate
 * range and passes that range to calculateDoubleInput. getCalculate then turns the requested rate
 * into the low and high counts dl and dh. These stay on the instance for calculateRegisterValue,
 * calculateActualInput and the Wh tag calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G15IICABaudrateValueCalculator extends AbstractItemValueCalculator {
	
	private IInputSocket inputClock;
	protected IOption optClockMode;
	protected IOption optOperationMode;
	protected IItem optFallingTime;
	protected IItem optRisingTime;
	protected IOption optSignalTime;
	protected double clock;
	protected double dl;
	protected double dh;
	private double sumTrAndTf;
	protected double maxBaud;
	protected double minBaud;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Each socket, option or item registered here triggers a recalculation when it changes.
		// The fields also keep them for the calculation methods.
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		inputClock = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);

		optOperationMode = source.getOption("operationMode");
		registerCalculateTrigger(optOperationMode);
		
		optSignalTime = source.getOption("setSignalTime");
		registerCalculateTrigger(optSignalTime);
		
		optRisingTime = source.getOption("timeRising").getItem("input");
		registerCalculateTrigger(optRisingTime);
		
		optFallingTime = source.getOption("timeFalling").getItem("input");
		registerCalculateTrigger(optFallingTime);
	}
	
	protected void calculateInput() {
		// If the clock socket reports an issue, a clock-ratio issue is set and the method returns
		// early, so clock, dl and dh keep their values from the previous run.
		if (checkIssue(inputClock) != null) {
			setIssue(new ValidClockRatioIssue());
			return;
		}	
		
		clock = (Double) inputClock.getValue();
		
		calcBaudMargin();
		
		calculateDoubleInput(getItem().getInput(), doubleToString(
					maxBaud, RoundingMode.DOWN, 3), doubleToString(minBaud,
					RoundingMode.UP, 3));
		
		getCalculate();
	}

	/**
	 * Example in non-standard mode: clock 1000000 and limit 400000 give maxBaud 500000. The search
	 * starts at divisor 2 (500000, too high) and stops at 3, so maxBaud becomes 333333.33. Only
	 * divisors up to 255 are tried.
	 */
	private void calcBaudMargin() {
		maxBaud = clock / 2;
		minBaud = clock / 481.1320754716981;
		double limit ;
		if (optOperationMode.isActive("standard")) {
			limit = 100000;
		} else {
			limit = 400000;
			minBaud = clock / 490.38461538461536;
		}
		
		if (maxBaud >= limit) {
			int lh = (int) (clock / limit);
			for (int i = lh; i <= 255; i++) {
				if (clock / i <= limit) {
					maxBaud = clock / i;
					break;
				}
			}
		}
	}
	
	/**
	 * Rise and fall times are summed only when signal time is enabled. An unparsable input, or a
	 * sum above the mode's bound for the requested rate, resets the sum to 0.
	 */
	protected void getCalculate() {
		if (optSignalTime.isActive("enable")) {
			try {
				sumTrAndTf = parseDoubleInput(optRisingTime.getInput());
				sumTrAndTf += parseDoubleInput(optFallingTime.getInput());
			} catch (Exception e) {
				sumTrAndTf = 0;
			}
			
			if (optOperationMode.isActive("standard")) {
				if (530000 / getInput() < sumTrAndTf) {
					sumTrAndTf = 0;
				}
			} else {
				if (480000 / getInput() < sumTrAndTf) {
					sumTrAndTf = 0;
				}
			}
		} else {
			sumTrAndTf = 0;
		}
		
		
		// Example in non-standard mode with clock 32000000, rate 400000 and a sum of 0: dl = 41.6
		// and dh = 38.4.
		if (optOperationMode.isActive("standard")) {
			dl = clock * 0.47 / getInput();
			dh = clock * 0.53 / getInput() - sumTrAndTf * clock / 1000000;
		} else {
			dl = clock * 0.52 / getInput();
			dh = clock * 0.48 / getInput() - sumTrAndTf * clock / 1000000;
		}
		
		// A fraction rounds up below 255 and truncates at or above 255, so the example gives dl 42
		// and dh 39.
		if (dl > (int) dl) {
			if (dl < 255) {
				dl = (int) (dl + 1);
			} else {
				dl = (int) dl;
			}
		}
		
		if (dh > (int) dh) {
			if (dh < 255) {
				dh = (int) (dh + 1);
			} else {
				dh = (int) dh;
			}
		}
	}

	protected void calculateRegisterValue() {
			setRegisterValue((int) dl);
	}
	
	public int getRegisterDhValue(){
		return (int)dh;
	}

	/**
	 * An error-level issue forces both counts to 255. The example's rate is 32000000 / 81 =
	 * 395061.728, clamped to the three-decimal bounds.
	 */
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		if (issue!=null && issue.getType()==SeverityType.Error){
			dl = 255;
			dh = 255;
		}
		
		double max = Double.parseDouble(doubleToString(maxBaud, RoundingMode.DOWN, 3));
		double min = Double.parseDouble(doubleToString(minBaud, RoundingMode.UP, 3));
		
		double actualInput = clock / (dl + dh + clock * sumTrAndTf / 1000000);
		actualInput = actualInput < min ? min : actualInput;
		actualInput = actualInput > max ? max : actualInput;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
