/*
 * Works out the UARTA divider value that brings the baud rate closest to the user's input,
 * together with the error and its allowed window. The Operation selection sets the clock: the fsxl
 * socket, the ELC clock item, or one of fmxp, fihp or fimp. In the last case clockSource picks the
 * socket and the selection, read as an integer, divides it. calculateInput checks that clock
 * first, derives the reachable range, scans divider values 2 to 255 and sets an issue.
 * calculateActualInput and calculateRegisterValue then publish errorMin and regValue from that
 * run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class UartaBaudrateValueCalculator extends AbstractItemValueCalculator { 
	protected double actualBR;
	protected String strError;
	private double minBaud;
	private double maxBaud;
	protected int minSDR;
	protected int maxSDR;
	/**
	 * Divider chosen by getMinError; left at its previous value when calculateInput returns early.
	 */
	private int regValue = 0;
	/**
	 * Signed error percentage, already rounded to two decimals by getMinError.
	 */
	private double errorMin;

	protected IOption optOperation;	
	protected IOption optClockSource;
	protected IItem   ItemElcClock;
	
	protected IInputSocket inputfmxpClock;
	protected IInputSocket inputfihpClock;
	protected IInputSocket inputfimpClock;
	protected IInputSocket inputfsxlClock;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();
		
		inputfmxpClock = source.getInputSocket("fmxp");
		registerCalculateTrigger(inputfmxpClock);	
		
		inputfihpClock = source.getInputSocket("fihp");
		registerCalculateTrigger(inputfihpClock);
		
		inputfimpClock = source.getInputSocket("fimp");
		registerCalculateTrigger(inputfimpClock);
		
		inputfsxlClock = source.getInputSocket("fsxl");
		registerCalculateTrigger(inputfsxlClock);
		
		optOperation   = source.getOption("Operation");
		registerCalculateTrigger(optOperation);
		
		optClockSource = source.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
		
		ItemElcClock   = source.getOption("elcClockValue").getItem("input");
		registerCalculateTrigger(ItemElcClock);
	}
	
	/**
	 * get Register Value
	 */	
	@Override
	protected void calculateRegisterValue() {
		setRegisterValue(regValue);
	}

	/**
	 * get Actual Input
	 */	
	@Override
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// Warnings and information still show the computed error.
		if (issue == null || issue.getType() != SeverityType.Error) {
			setActualInput(actualInputToString(errorMin));
			setError(actualInputToString(errorMin));
		} else {
			// Without a usable clock or input there is no divider, so -100 is shown and the window
			// uses the largest divider, 255.
			if ((issue instanceof DoubleFormatIssue) || issue instanceof ClockSourceValidIssue) {
				setActualInput(actualInputToString(-100.0D));
				setError(actualInputToString(-100.0D));
				setErrorBottom(getMinErrorPercent(255));
				setErrorRoof(getMaxErrorPercent(255));
			} else {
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
		return true;
	}

	@Override
	public boolean hasErrorRoof() {
		return true;
	}
	
	/**
	 * Validates the input baud rate and sets the matching issue
	 */	
	@Override
	protected void calculateInput() {
		IIssue clockIssue = getClockIssue();
		// Clock problems are caught before getClockActualValue is reached, so its socket casts run
		// only on a clock without an issue.
		if (clockIssue != null) {
			setIssue(clockIssue);
			return;
		}
		// The default returns null; a subclass can add its own clock range check here.
		clockIssue = getClockRangeIssue();
		if (clockIssue != null) {
			setIssue(clockIssue);
			return;
		}
		
		calcBaudMargin();
		try {
			double paraInput = parseDoubleInput(getItem().getInput());
			setInput(paraInput);
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			return;
		}
		getMinError();
		setErrorBottom(getMinErrorPercent(this.regValue));
		setErrorRoof(getMaxErrorPercent(this.regValue));
		// An out-of-range rate takes precedence; the error window is checked only for rates inside
		// the range.
		if (this.getInput() < this.minBaud || this.getInput() > this.maxBaud) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(this.maxToString(this.maxBaud), this.minToString(this.minBaud));
			setIssue(issue);
		} else if (this.errorMin < Double.parseDouble(getMinErrorPercent(this.regValue))
				|| this.errorMin > Double.parseDouble(getMaxErrorPercent(this.regValue))) {
			setIssue(new OutErrorRangeIssue());
		} else {
			RangeInformation issue = new RangeInformation();			
			issue.setRange(this.maxToString(this.maxBaud), this.minToString(this.minBaud));
			setIssue(issue);
		}
	}

	private void calcBaudMargin() {
		// Divider 2 gives the fastest rate and 255 the slowest; with a 4000000 clock these are
		// 1000000 and about 7843.137.
		this.maxBaud = calcBaud(2);
		this.minBaud = calcBaud(255);

		if (this.maxBaud > this.getMaxBaudrate()) {
			this.maxBaud = this.getMaxBaudrate();
		}
		if (this.minBaud < this.getMinBaudrate()) {
			this.minBaud = this.getMinBaudrate();
		}
		// Rounding the maximum down and the minimum up to three decimals keeps both limits
		// reachable.
		maxBaud = Double.parseDouble(maxToString(this.maxBaud));
		minBaud = Double.parseDouble(minToString(this.minBaud));
	}
/**
 * Get min error 	
 */
	private void getMinError() {
		errorMin = Double.MAX_VALUE;
		for (int temp = 2; temp <= 255; temp++) {
			double error = (this.calcBaud(temp) / this.getInput() * 100) - 100;
			// Using <= lets the larger divider win a tie. With a 4000000 clock and input 9600,
			// divider 208 gives 9615.38 (+0.16%) and 209 gives 9569.38 (-0.32%), so 208 is kept.
			if (Math.abs(error) <= Math.abs(errorMin)) {
				errorMin = error;
				this.regValue = temp;
			}
		}
		// Rounding after the scan means the divider choice uses the unrounded errors.
		String strErrorMin = doubleToString(errorMin, RoundingMode.HALF_UP, 2);
		errorMin = Double.parseDouble(strErrorMin);
	}
	
	protected String getMaxErrorPercent(int regValue) {
		double k = regValue;
		// With k = 208: 4576 / 4369 is about 1.0474, giving "4.74".
		return doubleToString((22 * k / (21 * k + 1) - 1) * 100, RoundingMode.HALF_DOWN, 2);
	}

	protected String getMinErrorPercent(int regValue) {
		double k = regValue;
		// With k = 208: 4160 / 4367 is about 0.9526, giving "-4.74".
		return doubleToString((20 * k / (21 * k - 1) - 1) * 100, RoundingMode.HALF_UP, 2);
	}
	
	/**
	 * calculate baudrate
	 */
	protected double calcBaud(int regValue) {
		// Divides by 2*regValue, e.g. a 4000000 clock and divider 208 give 2000000 / 208, about
		// 9615.38.
		return getClockActualValue() / regValue / 2.0;
	}
	

	private double getElcClockValue() {
		double doubleInput = parseDoubleInput(this.ItemElcClock.getInput());
		// Values outside 32.768 to 32000 become 0, which makes the clock and every baud rate 0.
		if ((doubleInput < 32.768) || (doubleInput > 32000)) {
			doubleInput = 0;
		}
		// E.g. an entered 32.768 becomes 32768.
		return doubleInput * 1000.0;
	}
	
	protected double getClockActualValue() {
		String selection = optOperation.getSelection().getInput();
		String source = optClockSource.getSelection().getId();
		// "fsxl" and "elcl" bypass clockSource and the divider; any other selection must parse as
		// an integer or parseInt throws.
		if ("fsxl".equals(selection)) {
			double clock = (Double) inputfsxlClock.getValue();
			return clock;
		}
		if ("elcl".equals(selection)) {
			return getElcClockValue();
		}
		double clock = 0.0;
		if ("fmxp".equals(source)) {
			clock = (Double) inputfmxpClock.getValue();
		} else if ("fihp".equals(source)) {
			clock = (Double) inputfihpClock.getValue();
		} else  {
			clock = (Double) inputfimpClock.getValue();
		}
		// E.g. fihp at 32000000 with selection "8" gives 4000000.
		return clock / ((Integer.parseInt(selection)));
	}

	protected IIssue getClockIssue() {
		String selection = optOperation.getSelection().getInput();
		String source = optClockSource.getSelection().getId();
		ClockSourceValidIssue issue = new ClockSourceValidIssue();
		issue.setChannel(Messages.clockIssueMessage);
		// Follows the same branch order as getClockActualValue, so the socket checked is the one
		// later read.
		if ("fsxl".equals(selection)) {
			if (checkIssue(inputfsxlClock) != null) {
				return issue;
			}
		} else if ("elcl".equals(selection)) {
			IOption elcIOption = getItem().getOption().getPeers().getOption("elcClockValue");
			IIssue elcIssue = elcIOption.getAdapter(IOptionIssueChecker.class).getIssue();			
			if (elcIssue != null) {
				// An issue on the ELC clock option is tolerated only at Information severity.
				if (elcIssue.getType() != SeverityType.Information) {
					return issue;
				}
			}
		} else if ("fmxp".equals(source)) {
			if (checkIssue(inputfmxpClock) != null) {
				return issue;
			}
		} else if ("fihp".equals(source)) {
			if (checkIssue(inputfihpClock) != null) {
				return issue;
			}
		} else  {
			if (checkIssue(inputfimpClock) != null) {
				return issue;
			}
		}
		return null;
	}
	
	protected IIssue getClockRangeIssue() {
		/* No clock range issue by default; subclasses may override */
		return null;
	}
	
	/**
	 * No cap by default; a subclass can override this to limit maxBaud.
	 */
	protected double getMaxBaudrate() {
		return Double.MAX_VALUE;
	}

	protected double getMinBaudrate() {
		// Double.MIN_VALUE is the smallest positive double, so by default minBaud is effectively
		// not clamped.
		return Double.MIN_VALUE;
	}

	protected String maxToString(Double max) {
		return doubleToString(max, RoundingMode.DOWN, 3);
	}

	protected String minToString(Double min) {
		return doubleToString(min, RoundingMode.UP, 3);
	}

	private String actualInputToString(Double actualInput) {
		return doubleToString(actualInput, RoundingMode.HALF_UP, 2);
	}
}
