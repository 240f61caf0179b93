/*
 * Picks the UART divider value whose baud rate comes closest to the user's requested rate, and
 * reports the resulting error along with its permitted window. Changes to the counting clock,
 * prescaler, operation and, outside transmit mode, data length and parity rerun calculateInput. It
 * divides the clock by the prescaler, derives the reachable baud range, scans divider values 2 to
 * 127 for the smallest error and sets an issue. calculateActualInput and calculateRegisterValue
 * then publish errorMin and valueSDR from that run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.util.Locale;

public class UartBaudrateValueCalculator extends AbstractItemValueCalculator {
	/* Protected properties */
	protected double clockValue;
	protected double actualBR;
	protected String strError;

	/**
	 * Left null when the function's mode is "transmit"; while null, the error bottom and roof are
	 * switched off.
	 */
	protected IOption optLength;
	protected IOption optParity;
	protected double pclk;
	protected IInputSocket inputPclk;
	protected IOption optClock;
	protected IOption clockDivision;
	private double minBaud;
	private double maxBaud;
	protected int minSDR;
	protected int maxSDR;
	/**
	 * Divider chosen by getMinError; keeps its previous value when calculateInput returns early.
	 */
	private int valueSDR = 0;
	/**
	 * Signed percentage error of the best divider, e.g. 0.16 when the calculated rate is 0.16%
	 * above the input.
	 */
	private double errorMin;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource options = getItem().getOption().getPeers();

		AbstractFunction allocate = (AbstractFunction) getItem().getOption().getPeers().getAllocatable();
		// Data length and parity only feed the error window, so in transmit mode they are not
		// looked up and stay null.
		if (!"transmit".equals(allocate.getMode())) {
			optLength = options.getOption("dataLength");
			registerCalculateTrigger(optLength);

			optParity = options.getOption("paritySetting");
			registerCalculateTrigger(optParity);
		}
		inputPclk = options.getInputSocket("CountingClock");
		registerCalculateTrigger(inputPclk);

		optClock = options.getOption("Operation");
		registerCalculateTrigger(optClock);

		clockDivision = options.getOption("Prescaler");
		registerCalculateTrigger(clockDivision);
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue(valueSDR);
	}

	@Override
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// Warnings and information still show the computed error; only error severity needs
		// special handling.
		if (issue == null || issue.getType() != SeverityType.Error) {
			setActualInput(actualInputToString(errorMin));
			setError(actualInputToString(errorMin));
		} else {
			// With a bad clock or unparsable input no divider was chosen, so -100 is shown and the
			// window is computed for divider 0.
			if ((issue instanceof DoubleFormatIssue) || issue instanceof ValidClockRatioIssue) {
				setActualInput(actualInputToString(-100.0D));
				setError(actualInputToString(-100.0D));
				if (optLength != null) {
					setErrorBottom(this.valueToString(getMinErrorPercent(0)));
					setErrorRoof(this.valueToString(getMaxErrorPercent(0)));
				}
			} else {
				// Any other error, such as an out-of-range rate, zeros the register value.
				setRegisterValue(0L);
				setActualInput(actualInputToString(errorMin));
				setError(actualInputToString(errorMin));
			}
		}
	}

	@Override
	public boolean hasError() {
		return true;
	}

	@Override
	public boolean hasErrorBottom() {
		if (optLength != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean hasErrorRoof() {
		if (optLength != null) {
			return true;
		}
		return false;
	}

	@Override
	protected void calculateInput() {
		// A clock problem stops the calculation before the cast below reads the socket value.
		if (this.checkIssue(inputPclk) != null) {
			setIssue(new ValidClockRatioIssue());
			return;
		}
		double clock = (Double) inputPclk.getValue();

		double divide = Double.parseDouble(clockDivision.getSelection().getInput());
		// E.g. a clock of 32000000 with prescaler input "16" gives 2000000.
		this.clockValue = clock / divide;

		calcBaudMargin();
		double paraInput = 0D;
		try {
			paraInput = parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		setInput(paraInput);
		getMinError();
		if (optLength != null) {
			setErrorBottom(this.valueToString(getMinErrorPercent(this.valueSDR)));
			setErrorRoof(this.valueToString(getMaxErrorPercent(this.valueSDR)));
		}

		// An out-of-range rate is reported before an error-window violation, and only a result
		// passing both checks gets RangeInformation.
		if (this.getInput() < this.minBaud || this.getInput() > this.maxBaud) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(this.maxToString(this.maxBaud), this.minToString(this.minBaud));
			setIssue(issue);

		} else if (optLength != null
				&& (this.errorMin < getMinErrorPercent(this.valueSDR) || this.errorMin > getMaxErrorPercent(this.valueSDR))) {
			OutErrorRangeIssue issuew = new OutErrorRangeIssue();
			setIssue(issuew);
		} else {
			RangeInformation issue = new RangeInformation();			
			issue.setRange(this.maxToString(this.maxBaud), this.minToString(this.minBaud));
			setIssue(issue);
		}

	}

	private void calcBaudMargin() {
		// The smallest divider gives the fastest rate and the largest the slowest; with clockValue
		// 2000000, calcBaud(2) is about 333333.333 and calcBaud(127) is 7812.5.
		this.maxBaud = calcBaud(2);
		this.minBaud = calcBaud(127);

		if (this.maxBaud > this.getMaxBaudrate()) {
			this.maxBaud = this.getMaxBaudrate();
		}
		if (this.minBaud < this.getMinBaudrate()) {
			this.minBaud = this.getMinBaudrate();
		}
		// Rounding the maximum down and the minimum up to three decimals keeps both limits inside
		// the reachable range.
		maxBaud = Double.parseDouble(doubleToString(this.maxBaud, RoundingMode.DOWN, 3));
		minBaud = Double.parseDouble(doubleToString(this.minBaud, RoundingMode.UP, 3));
	}

	private void getMinError() {
		errorMin = Double.MAX_VALUE;
		for (int temp = 2; temp <= 127; temp++) {
			double error = (this.calcBaud(temp) / this.getInput() - 1) * 100;
			// Using <= lets a later, larger divider win a tie. With clockValue 2000000 and input
			// 9600, divider 103 gives 9615.38 (+0.16%) and 104 gives 9523.81 (-0.79%), so 103 is
			// kept. With input 0 every error is infinite, so errorMin stays Double.MAX_VALUE and
			// valueSDR is unchanged.
			if (Math.abs(error) <= Math.abs(errorMin)) {
				errorMin = error;
				this.valueSDR = temp;
			}
		}
	}

	/**
	 * Divides by 2*(sdr+1), e.g. sdr 103 divides the clock by 208.
	 */
	protected double calcBaud(int sdr) {
		return this.clockValue / ((sdr + 1) * 2);
	}

	private int getNFRvalue() {
		int nfr = 0;

		// An unmatched data length id leaves the base at 0.
		if ("8bits".equals(this.optLength.getSelection().getId())) {
			nfr = 8;
		} else if ("7bits".equals(this.optLength.getSelection().getId())) {
			nfr = 7;
		} else if ("9bits".equals(this.optLength.getSelection().getId())) {
			nfr = 9;
		}
		if (!"none".equals(this.optParity.getSelection().getId())) {
			nfr++;
		}
		// E.g. 8bits with any parity other than "none" gives 8 + 1 + 2 = 11.
		nfr = nfr + 2;
		return nfr;
	}

	private double getMaxErrorPercent(int kvalue) {
		int nfr = this.getNFRvalue();
		// The double constant makes the division floating point. With k = 103 and nfr = 11: 2288 /
		// (2288 - 104 + 2) = 2288 / 2186, about 1.0467, so +4.67%.
		return (2 * (kvalue + 1) * nfr / (2 * (kvalue + 1) * nfr - (kvalue + 1) + 2.0) - 1) * 100;
	}

	private double getMinErrorPercent(int kvalue) {
		int nfr = this.getNFRvalue();
		// With k = 103 and nfr = 11: 2080 / (2288 - 104 - 2) = 2080 / 2182, about 0.9533, so
		// -4.67%.
		return (2 * (kvalue + 1) * (nfr - 1) / (2 * (kvalue + 1) * nfr - (kvalue + 1) - 2.0) - 1) * 100;
	}

	/**
	 * No cap by default; a subclass can override this to limit maxBaud in calcBaudMargin.
	 */
	protected double getMaxBaudrate() {
		return Double.MAX_VALUE;
	}

	protected double getMinBaudrate() {
		// Double.MIN_VALUE is the smallest positive double, so by default minBaud is effectively
		// not clamped.
		return Double.MIN_VALUE;
	}

	protected String valueToString(double actualValue) {
		// Locale.ENGLISH keeps the decimal separator a period, which removeTrailingZero relies on.
		String actualString = String.format(Locale.ENGLISH, "%.2f", actualValue);
		return removeTrailingZero(actualString);
	}

	protected String removeTrailingZero(String s) {
		// Strings without a period are returned unchanged, so "100" keeps its zeros; "4.50"
		// becomes "4.5" and "3.00" becomes "3".
		return s.indexOf('.') < 0 ? s : s.replaceAll("0*$", "").replaceAll("\\.$", "");
	}

	private String maxToString(Double max) {
		return doubleToString(max, RoundingMode.DOWN, 3);
	}

	private String minToString(Double min) {
		return doubleToString(min, RoundingMode.UP, 3);
	}

	private String actualInputToString(Double actualInput) {
		return doubleToString(actualInput, RoundingMode.HALF_UP, 2);
	}

}
