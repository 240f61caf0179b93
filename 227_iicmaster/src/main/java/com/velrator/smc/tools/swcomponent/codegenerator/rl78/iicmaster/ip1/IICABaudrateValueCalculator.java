/*
 * Computes the IICA transfer clock settings. From the counting clock, the clock mode and the speed
 * mode it derives the allowed baud range and checks the requested rate against it. It then
 * converts the rate into low and high widths, dl and dh, in counting-clock counts, and optional
 * rise and fall times are taken off the high width. calculateInput fills the shared fields, and
 * the register and actual-input methods read whatever it last left there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IICABaudrateValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	
	/* Option source */
	protected IOption optClockMode;
	protected IOption optOperationMode;
	protected IItem optFallingTime;
	protected IItem optRisingTime;
	protected IOption optSignalTime;
	
	/* Variables */
	protected double clock;
	protected double dl;
	protected double dh;
	private double sumTrAndTf;
	protected double maxBaud;
	protected double minBaud;
	
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers(); 

		// Every peer looked up here is also registered as a trigger, so editing any of them
		// recalculates this item.
		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();
		// Register input item
		inputClock = optionSource.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);

		// Register option
		optClockMode = optionSource.getOption("clockMode");
		registerCalculateTrigger(optClockMode);
		
		optOperationMode = optionSource.getOption("operationMode");
		registerCalculateTrigger(optOperationMode);
		
		optSignalTime = optionSource.getOption("setSignalTime");
		registerCalculateTrigger(optSignalTime);
		
		optRisingTime = optionSource.getOption("timeRising").getItem("input");
		registerCalculateTrigger(optRisingTime);
		optFallingTime = optionSource.getOption("timeFalling").getItem("input");
		registerCalculateTrigger(optFallingTime);
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.
	 * AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// Any issue on the clock socket returns early and keeps all fields from the previous run.
		if (this.checkIssue(inputClock) != null) {
			setIssue(new ValidClockRatioIssue());
			return;
		}

		clock = (Double) inputClock.getValue();
		
		// With "fclk2" selected, the counting clock is halved before the limits are derived.
		if (optClockMode.isActive("fclk2")) {
			clock /= 2;
		}

		calcBaudMargin();
		
		// The bounds go in as three-decimal text rounded inward, max down and min up. getCalculate
		// then works from getInput().
		this.calculateDoubleInput(
				getItem().getInput(), doubleToString(maxBaud, RoundingMode.DOWN, 3), doubleToString(minBaud, RoundingMode.UP, 3));
		getCalculate();
	}

	/**
	 * Computes the allowed baud rate range for the selected operation mode.
	 */
	private void calcBaudMargin() {

			// dummyMax is the speed-mode ceiling on the rate, and minBaud uses a divisor chosen
			// per mode.
			maxBaud = clock / 2;
			minBaud = clock / 481.1320754716981;
			double dummyMax = 0;
			if (optOperationMode.isActive("standard")) {
				dummyMax = 100000D;
			} else if (optOperationMode.isActive("fastPlusmode")) {
				dummyMax = 1000000D;
				minBaud = clock / 510.0;
			} else {
				dummyMax = 400000D;
				minBaud = clock / 490.38461538461536;
			}

			// When clock/2 reaches the limit, this picks the smallest integer divisor from
			// clock/limit upward whose rate is within the limit. For example, at 25 MHz in fast
			// mode, 62 gives 403225 (too high) and 63 gives 396825. The search stops at divisor
			// 255; if none is found there, the maximum is the limit itself.
			if (maxBaud >= dummyMax) {
				maxBaud = dummyMax;
				int lh = (int) (clock / dummyMax);
				for (int i = lh; i <= 255; i++) {
					if ((clock / i) <= dummyMax) {
						maxBaud = (clock / i);
						break;
					}
				}

			}
	}

	/**
	 * Computes the low and high level width counts from the requested baud rate.
	 */
	protected void getCalculate() {
		// Rise plus fall time counts only when signal time is enabled. An unparseable value, or a
		// sum above the mode's share of the period, becomes 0. Example: standard mode at 100000
		// bps allows 530000/100000 = 5.3, so a sum of 6 is dropped.
		if (optSignalTime.isActive("enable")) {
			try {
				sumTrAndTf = parseDoubleInput(optRisingTime.getInput());
				sumTrAndTf += parseDoubleInput(optFallingTime.getInput());
			} catch (Exception e) {
				sumTrAndTf = 0;
			}
			if (optOperationMode.isActive("standard")) {
				if (530000.0D
						/ getInput() < sumTrAndTf) {
					sumTrAndTf = 0;
				}
			} else if (optOperationMode.isActive("fastmode")) {
				if (480000.0D
						/ getInput() < sumTrAndTf) {
					sumTrAndTf = 0;
				}
			} else {
				if ((1000000.0D / 2D) / getInput() < sumTrAndTf) {
					sumTrAndTf = 0;
				}
			}
			
		
			
		} else {
			sumTrAndTf = 0;
		}
		
		
		
		// Example: 20 MHz in standard mode at 100000 bps without signal time gives dl =
		// 20000000*0.47/100000 = 94 and dh = 106.
		if (optOperationMode.isActive("standard")) {
			dl = (clock * 0.47D) / getInput();
			dh = clock * 0.53D / getInput() - ((sumTrAndTf * clock) / 1000000.0D);
		} else if (optOperationMode.isActive("fastPlusmode")) {
			dl = (clock * 0.50D) / getInput();
			dh = dl - ((sumTrAndTf * clock) / 1000000.0D);
		} else {
			dl = (clock * 0.52D) / getInput();
			dh = clock * 0.48D / getInput() - ((sumTrAndTf * clock) / 1000000.0D);
		}

		// A fractional width rounds up while it is below 255 and is truncated from 255 on, so 93.2
		// becomes 94 and 300.5 becomes 300.
		if (this.dl > (int) dl) {
			if (this.dl < 255D) {
				this.dl = (int) (this.dl + 1D);
			}
			else {
				this.dl = (int) this.dl;
			}
		}
		if (this.dh > (int) dh) {
			if (this.dh < 255D) {
				this.dh = (int) (this.dh + 1D);
			}
			else {
				this.dh = (int) this.dh;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {

		// The register holds the low width, and getRegisterDhValue exposes the high width.
		setRegisterValue((int) dl);
	}
	
	public int getRegisterDhValue() {
		
		return (int) dh;
	}
	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		/* Init value on error */
		IIssue issue = getIssue();
		if (issue != null && issue.getType() == SeverityType.Error) {
			dl = 255;
			dh = 255;
		}
		double max = Double.parseDouble(doubleToString(maxBaud, RoundingMode.DOWN, 3));
		double min = Double.parseDouble(doubleToString(minBaud, RoundingMode.UP, 3));

		// On an error, both widths are first forced to 255. The shown rate is the clock over the
		// full period in counts, clamped to the rounded bounds. The 20 MHz example gives
		// 20000000/(94+106) = 100000.
		double actualInput = clock / (dl + dh + ((clock * sumTrAndTf) / 1000000.0D));
		actualInput = (actualInput < min) ? min : actualInput;
		actualInput = (actualInput > max) ? max : actualInput;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
