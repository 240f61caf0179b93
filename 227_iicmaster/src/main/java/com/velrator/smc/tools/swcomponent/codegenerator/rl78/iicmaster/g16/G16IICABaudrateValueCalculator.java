/*
 * Derives the low and high width counts for the IICA transfer clock from the counting clock, the
 * operation mode and optional rise and fall times, and reports the rate those counts achieve.
 * Triggers on the clock socket and on the mode, signal-time, rise and fall settings re-run the
 * calculation. calculateInput fixes the clock and the allowed rate range, then getCalculate fills
 * dl and dh. calculateRegisterValue, getRegisterDhValue and calculateActualInput read dl and dh
 * afterwards, so they see only the last computed values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G16IICABaudrateValueCalculator extends AbstractItemValueCalculator {
	private IInputSocket inputClock;
	protected IOption optClockMode;
	protected IOption optOperationMode;
	protected IItem optFallingTime;
	protected IItem optRisingTime;
	protected IOption optSignalTime;
	protected double clock;
	/**
	 * The low and high counts are kept between calls. They are whole numbers after getCalculate's
	 * rounding and are forced to 255 when an error issue is present.
	 */
	protected double dl;
	protected double dh;
	private double sumTrAndTf;
	protected double maxBaud;
	protected double minBaud;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource allocation = this
				.getItem().getOption().getPeers();
		this.inputClock = allocation.getInputSocket("CountingClock");
		this.registerCalculateTrigger(this.inputClock);
		this.optOperationMode = allocation.getOption("operationMode");
		this.registerCalculateTrigger(this.optOperationMode);
		this.optSignalTime = allocation.getOption("setSignalTime");
		this.registerCalculateTrigger(this.optSignalTime);
		optRisingTime = allocation
				.getOption("timeRising")
				.getItem("input");
		this.registerCalculateTrigger(optRisingTime);
		optFallingTime = allocation
				.getOption("timeFalling")
				.getItem("input");
		this.registerCalculateTrigger(optFallingTime);
	}

	protected void calculateInput() {
		// An issue on the clock socket stops the calculation before the clock is read, which
		// leaves clock, dl and dh at their earlier values.
		if (this.checkIssue(this.inputClock) != null) {
			this.setIssue(new ValidClockRatioIssue());
			return;
		}
		clock = (Double) this.inputClock.getValue();
		calcBaudMargin();
		// The bounds are rounded inward to three places, down for the maximum and up for the
		// minimum, so the accepted range stays inside the computed one.
		calculateDoubleInput(getItem().getInput(),
				doubleToString(maxBaud, RoundingMode.DOWN, 3),
				doubleToString(minBaud, RoundingMode.UP, 3));
		getCalculate();
	}

	private void calcBaudMargin() {
		double limit;
		maxBaud = clock / 2.0;
		minBaud = clock / 481.1320754716981;
		if (optOperationMode.isActive("standard")) {
			minBaud = clock / 481.1320754716981;
			limit = 100000.0;
		} else {
			minBaud = clock / 490.38461538461536;
			limit = 400000.0;
		}
		// When half the clock reaches the mode limit, the cap becomes the clock divided by the
		// smallest divisor, counting up from floor(clock/limit), that lands at or below the limit.
		// For example, 3 MHz in fast mode gives lh 7; 3e6/7 is above 400000, so i 8 yields 375000.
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

	protected void getCalculate() {
		if (optSignalTime.isActive("enable")) {
			try {
				sumTrAndTf = parseDoubleInput(optRisingTime.getInput());
				sumTrAndTf += parseDoubleInput(optFallingTime.getInput());
			} catch (Exception ex) {
				sumTrAndTf = 0.0;
			}
			if (optOperationMode.isActive("standard")) {
				if (530000.0 / getInput() < sumTrAndTf) {
					sumTrAndTf = 0.0;
				}
			} else {
				if (480000.0 / getInput() < sumTrAndTf) {
					sumTrAndTf = 0.0;
				}
			}
		} else {
			sumTrAndTf = 0.0;
		}

		// In standard mode with a 32 MHz clock, a rate of 100000 and no signal time, dl is 150.4
		// and dh is 169.6; the rounding below turns these into 151 and 170.
		if (optOperationMode.isActive("standard")) {
			dl = clock * 0.47 / getInput();
			dh = clock * 0.53 / getInput() - (sumTrAndTf * clock / 1000000);
		} else {
			dl = clock * 0.52 / getInput();
			dh = clock * 0.48 / getInput() - (sumTrAndTf * clock / 1000000);
		}

		// A fractional count is rounded up only while it is below 255; from 255 up it is truncated
		// instead.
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
		this.setRegisterValue((int)dl);
	}
	
	public int getRegisterDhValue() {
		return (int)dh;
	}

	protected void calculateActualInput() {
		IIssue issue = this.getIssue();
		if (issue != null) {
			if (issue.getType() == SeverityType.Error) {
				dl = 255;
				dh = 255;
			}
		}

		double max = Double.parseDouble(doubleToString(maxBaud,
				RoundingMode.DOWN, 3));
		double min = Double.parseDouble(doubleToString(minBaud,
				RoundingMode.UP, 3));

		// The rate is recomputed from the rounded counts plus the rise and fall share. With 32
		// MHz, 151 and 170 this gives about 99688.474, which is then clamped into the rounded
		// range.
		double actualInput = clock / (dl + dh + ((clock * sumTrAndTf) / 1000000));
		actualInput = actualInput < min ? min : actualInput;
		actualInput = actualInput > max ? max : actualInput;
		this.setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
