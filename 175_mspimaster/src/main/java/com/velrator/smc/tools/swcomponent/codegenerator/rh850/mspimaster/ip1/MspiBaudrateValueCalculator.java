/*
 * Checks a requested MSPI baud rate against what the input clock can produce and picks the
 * prescaler and divider that come closest. calculateInput sets the speed cap from the channel
 * number, checks the text against a range derived from the clock, stores the value, and then calls
 * getMinError, which searches every prescaler and divider pair. prcs and cdiv are shared fields
 * that calculateRegisterValue, setRegisterValue and calculateActualInput read afterwards. After a
 * format, range or clock issue they reset to 0 and 1 and baudInputException is set, so the
 * displayed error becomes 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class MspiBaudrateValueCalculator extends AbstractItemValueCalculator {
	
	/**
	 * prcs divides the clock by 4 to the power prcs, giving 1, 4, 16 or 64; the divider cd runs
	 * from 1 to 31.
	 */
	private static final int			PRCS_MIN				= 0;
	private static final int			PRCS_MAX				= 3;
	private static final int			CDIV_MIN				= 1;
	private static final int			CSIV_MAX				= 31;
	
	private IInputSocket	inputClock;
	
	private double          errorMin;
	/**
	 * Speed cap on the same scale as the clock divided by 1000; calculateInput overwrites it on
	 * every run before it is read.
	 */
	private double              MAXBAUD      = 20000000;
	private int                 cdiv, prcs;
	private double              doubleInput;
	private int                 unit;
	private boolean             baudInputException;
	
	@Override
	public boolean hasError() {
		return true;
	}
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource peers = this.getItem().getOption().getPeers();
		
		this.inputClock = peers.getInputSocket("MSPIclock");
		this.registerCalculateTrigger(this.inputClock);
	}
	
	@Override
	protected void calculateInput() {
		IAllocatableOptionSource peers = this.getItem().getOption().getPeers();
		unit = Integer.parseInt(peers.getAllocatable().getChannel(ChannelLevel.Level0));
		
		// Channels 0 to 5 get a cap of 20000 and all others 10000; a channel text that is not a
		// number makes Integer.parseInt throw out of this method.
		if (unit >= 0 && unit <= 5) {
			MAXBAUD = 20000000 / 1000.0;
		} else {
			MAXBAUD = 10000000 / 1000.0;
		}
		
		IItem item = this.getItem();
		
		String stringInput = item.getInput().trim();
		
		try {
			doubleInput = parseDoubleInput(stringInput);
			baudInputException = false;
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			
			prcs = 0;
			cdiv = 1;
			
			baudInputException = true;
			return;
		}
		
		Double clock = ((double) this.inputClock.getValue()) / 1000;
		// The upper bound uses the smallest division (prcs 0, cd 1) and the lower bound the
		// largest (64 * 31 * 2). For example, clock 80000 gives max 40000, capped to 20000 for
		// channels 0 to 5, and min 80000 / 3968 = 20.1612..., rounded up to 20.162.
		Double max = (clock / Math.pow(4, PRCS_MIN) / getMinDevide() / 2);
		
		if (max > MAXBAUD) {
			max = MAXBAUD;
		}
		
		Double min = clock / Math.pow(4, 3) / getMaxDevide() / 2;
		// The minimum is rounded up to three decimals and parsed back, so the check uses the same
		// value the range message shows.
		min = parseDoubleInput(doubleToString(min, RoundingMode.UP));
		
		if ((doubleInput < min) || (doubleInput > max)) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxToString(max), minToString(min));
			setIssue(issue);
			
			prcs = 0;
			cdiv = 1;
			
			baudInputException = true;
		} else {
			baudInputException = false;
			// setInput must come before getMinError, because getError compares each candidate
			// against getInput().
			setInput(doubleInput);
			setIssue(null);
			
			RangeInformation issue = new RangeInformation();
			issue.setRange(maxToString(max), minToString(min));
			setIssue(issue);
			
			this.getMinError();
			
			// A clock issue takes precedence over the range information and resets the divider
			// choice.
			IIssue inputissue = this.checkIssue(this.inputClock);
			if (inputissue != null) {
				setIssue(inputissue);
				
				prcs = 0;
				cdiv = 1;
				
				baudInputException = true;
			} else {
				baudInputException = false;
			}
		}
	}
	
	@Override
	protected void calculateRegisterValue() {
		setRegisterValue(cdiv);
	}
	
	/**
	 * errorMin is reset once rather than per prescaler, so a later prescaler wins only by matching
	 * or beating the best error so far; because the test is <=, ties go to the later prescaler and
	 * the larger divider. For example, with clock 80000 and target 1000, prcs 1 and cd 10 give
	 * 80000 / 4 / 10 / 2 = 1000 exactly.
	 */
	private void getMinError() {
		errorMin = Double.MAX_VALUE;
		for (int i = PRCS_MIN; i <= PRCS_MAX; i++) {
			// Update the error
			if (getError(i)) {
				prcs = i;
			}
		}
	}
	
	private boolean getError(int prcsVal) {
		double realbaud;
		double error;
		boolean result = false;
		
		for (int cd = getMinDevide(); cd <= getMaxDevide(); cd++) {
			// Calculate the error
			realbaud = (((double) this.inputClock.getValue()) / 1000) / Math.pow(4, prcsVal) / cd
			           / 2;
			// Candidates faster than the cap are skipped, so the chosen divider never exceeds the
			// channel's limit.
			if (realbaud > MAXBAUD) {
				continue;
			}
			
			error = Math.abs((realbaud - getInput()) / getInput());
			
			// Set the flag to true
			if (error <= errorMin) {
				// Sign a flag
				result = true;
				
				// Set the new error
				errorMin = error;
				
				cdiv = cd;
			}
		}
		
		return result;
	}
	
	/**
	 * Builds a macro name from the division factor, e.g. prcs 2 gives
	 * _MSPI_CLOCK_FREQUENCY_DIVISION_16.
	 */
	public String setRegisterValue() {
		return "_MSPI_CLOCK_FREQUENCY_DIVISION_" + (int) Math.pow(4, prcs);
	}
	
	@Override
	protected void calculateActualInput() {
		// The rate that the chosen prcs and cdiv actually produce; after a reset to 0 and 1 this
		// is simply clock / 2.
		double actualInput = (((double) this.inputClock.getValue()) / 1000) / Math.pow(4, prcs)
		                     / cdiv / 2;
		
		Double errorNumber;
		if (baudInputException) {
			errorNumber = Double.valueOf(0.0);
		} else {
			// Error as a percentage of the requested rate, shown rounded up to three decimals.
			errorNumber = Double.valueOf(
			    Math.abs(doubleInput - actualInput) * 100 / doubleInput);
		}
		
		this.setActualInput(actualInputToString(actualInput));
		this.setError(minToString(errorNumber));
	}
	
	private String maxToString(Double max) {
		return doubleToString(max, RoundingMode.DOWN);
	}
	
	private String minToString(Double min) {
		return doubleToString(min, RoundingMode.UP);
	}
	
	/**
	 * The English locale keeps a dot as the decimal separator, and disabling grouping lets the
	 * text parse back as a number.
	 */
	private String doubleToString(Double value, RoundingMode roundingMode) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(3);
		format.setGroupingUsed(false);
		return format.format(value);
	}
	
	private int getMinDevide() {
		return CDIV_MIN;
	}
	
	private int getMaxDevide() {
		return CSIV_MAX;
	}
	
	private String actualInputToString(Double actualInput) {
		return doubleToString(actualInput, RoundingMode.HALF_UP);
	}
	
}
