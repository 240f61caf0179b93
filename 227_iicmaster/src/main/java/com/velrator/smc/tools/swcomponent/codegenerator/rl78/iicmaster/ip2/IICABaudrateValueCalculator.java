/*
 * Checks a requested IICA transfer rate against limits derived from the counting clock. It
 * computes low and high period counts (dl, dh) and the rate they give. calculateInput halves the
 * clock for "fclk2", sets maxBaud and minBaud for the operation mode and validates the input
 * between them. It then calls getCalculate to fill dl, dh and sumTrAndTf. The register and
 * actual-value methods read those fields, so they reflect the last calculateInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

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
		IAllocatableOptionSource source = this.getItem().getOption()
				.getPeers();

		inputClock = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);
		optClockMode = source.getOption("clockMode");
		registerCalculateTrigger(optClockMode);
		optOperationMode = source.getOption("operationMode");
		registerCalculateTrigger(optOperationMode);
		optSignalTime = source.getOption("setSignalTime");
		registerCalculateTrigger(optSignalTime);
		optRisingTime = source.getOption("timeRising").getItem("input");
		registerCalculateTrigger(optRisingTime);
		optFallingTime = source.getOption("timeFalling").getItem("input");
		registerCalculateTrigger(optFallingTime);
	}

	/*
	 * calculate input
	 */
	protected void calculateInput() {
		// On a socket issue the method returns before clock, the limits, dl or dh change, so they
		// keep earlier values.
		if (checkIssue(inputClock) != null) {
			setIssue(new ValidClockRatioIssue());
			return;
		}
		clock = (Double) inputClock.getValue();

		// fclk2
		if (optClockMode.isActive("fclk2")) {
			clock = clock / 2;
		}
		calcBaudMargin();

		// The limits must exist before this check. The maximum is rounded down and the minimum up
		// to three decimals, so both bounds stay inside the computed range.
		calculateDoubleInput(getItem().getInput(),
				doubleToString(this.maxBaud, RoundingMode.DOWN, 3),
				doubleToString(this.minBaud, RoundingMode.UP, 3));
		getCalculate();
	}

	/**
	 * maxBaud starts at half the clock and is capped by the mode's limit; standard mode keeps the
	 * minBaud from the first division.
	 */
	private void calcBaudMargin() {
		maxBaud = clock / 2;

		// lowest rate: the wider half period must still fit in 255 counts
		minBaud = clock / 481.1320754716981;

		if (optOperationMode.isActive("standard")) {
			// Standard mode, max 100 kbps
			if (this.maxBaud>= 100000) {
				// Finds the smallest divisor from floor(clock / limit) upward whose rate does not
				// exceed the limit. For example, 20 MHz gives i = 200 and 100000. If none up to
				// 255 qualifies, maxBaud is the limit itself.
				maxBaud = 100000;
				int lh= (int) (clock / 100000);
				for (int i = lh; i <= 255; i++) {
					if (clock / i <=100000 ) {
						maxBaud = clock / i;
						break;
					}

				}
			}

		} else if (optOperationMode.isActive("fastPlusmode")) {
			// Fast plus mode, max 1 Mbps
			if (this.maxBaud>= 1000000) {
				maxBaud = 1000000;
				int lh= (int) (clock / 1000000);
				for (int i = lh; i <= 255; i++) {
					if (clock / i <=1000000 ) {
						maxBaud = clock / i;
						break;
					}

				}
			}
			// Fast plus mode lowers the minimum to clock / 510, about 39216 at 20 MHz.
			minBaud = clock / 510;
			
		} else {
			// Fast mode, max 400 kbps
			if (this.maxBaud>=  400000) {
				maxBaud = 400000;
				// E.g. 15 MHz gives lh = 37; 15000000 / 37 ≈ 405405 is too high, so i = 38 gives
				// about 394737.
				int lh= (int) (clock / 400000);
				for (int i = lh; i <= 255; i++) {
					if (clock / i <=400000 ) {
						maxBaud = clock / i;
						break;
					}

				}
			}
			minBaud = clock / 490.38461538461536;
		}
	}


	/**
	 * Needs clock and getInput() from calculateInput. Rise and fall times count only when signal
	 * time is enabled. Unparsable times, or a sum above 530000, 480000 or 500000 divided by the
	 * rate, reset the sum to 0. Any mode other than "standard" and "fastmode" uses 500000.
	 */
	protected void getCalculate() {
		// get sum Tr and Tf
		if (optSignalTime.isActive("enable")) { 
			
			try {
				sumTrAndTf = parseDoubleInput(optRisingTime
						.getInput());
				sumTrAndTf += parseDoubleInput(optFallingTime
						.getInput());
			} catch (Exception e) {
				sumTrAndTf=0;
			}
		
			if (optOperationMode.isActive("standard")) {
				if (530000.0 / this.getInput() < sumTrAndTf) {
					sumTrAndTf = 0;

				}
			} else if (optOperationMode.isActive("fastmode")) {
				if (480000.0 / this.getInput() < sumTrAndTf) {
					sumTrAndTf = 0;

				}
			} else {
				// Fast plusmode
				if (500000.0 / this.getInput() < sumTrAndTf) {
					sumTrAndTf = 0;

				}

			}

		}
		
	
		else {
			sumTrAndTf = 0;
		}
		// Standard
		if (optOperationMode.isActive("standard")) {
			// Example: standard mode at 20 MHz, 100000 requested and summed times of 1 give dl =
			// 94 and dh = 106 - 20 = 86.
			dl = clock * 0.47 / this.getInput();
			dh = clock * 0.53 / this.getInput() - sumTrAndTf*clock / 1000000;
		} else if (optOperationMode.isActive("fastPlusmode")) {
			// Fast plus mode
			dl = clock * 0.5 / this.getInput();
			dh = dl - sumTrAndTf* clock / 1000000;
		} else {
			// Fast mode
			dl = clock * 0.52 / this.getInput();
			// Fast mode at 16 MHz and 400000 with no signal time gives 20.8 and 19.2, rounded
			// below to 21 and 20.
			dh = clock * 0.48 / this.getInput() - sumTrAndTf* clock / 1000000;
		}

		// Round DL and DH up, unless already at 255 or above
		if (dl > (int) dl) {
			if (dl < 255)
				dl = (int) (dl + 1);
			else
				dl = (int) dl;
		}
		if (dh > (int) dh) {
			if (dh < 255)
				dh = (int) (dh + 1);
			else
				dh = (int) dh;
		}
	}

	/**
	 * DL becomes the register value; DH is read separately through getRegisterDhValue.
	 */
	protected void calculateRegisterValue() {
		setRegisterValue((int) dl);
	}

	public int getRegisterDhValue() {
		return (int) dh;
	}

	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// An Error issue forces both counts to 255 before the rate is recomputed.
		if (issue != null && issue.getType() == SeverityType.Error) {
			dl = 255;
			dh = 255;
		}
		double max = Double.parseDouble(doubleToString(this.maxBaud,
				RoundingMode.DOWN, 3));
		double min = Double.parseDouble(doubleToString(this.minBaud,
				RoundingMode.UP, 3));
		double actualInput;

		// The signal-time term added back here cancels the one taken from dh, so the standard
		// example gives 20000000 / (94 + 86 + 20) = 100000.
		actualInput = clock / (dl + dh + clock *sumTrAndTf/1000000);
		actualInput = (actualInput < min) ? min : actualInput;
		actualInput = (actualInput > max) ? max : actualInput;
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}
}
