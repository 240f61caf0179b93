/*
 * Validates a baud rate typed on the setting tab against bounds derived from the "CSIClock" input
 * socket. It then searches every divider exponent A from 0 to 6 and divisor K from 1 to 4095 for
 * the pair whose rate, clock / 2^A / K / 2, lies closest to the request. The socket is registered
 * as a calculate trigger. calculateInput sets the issue for the box and fills valueA, valueK and
 * errorMin. calculateRegisterValue and calculateActualInput only read those fields, so they depend
 * on calculateInput having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * calculator for baudrate input box on the setting tab
 */
public class CsigBaudrateValueCalculator extends AbstractItemValueCalculator {
	private static final int MINCLOCKFREQUENCY = 1;
	private static final int MAXCLOCKFREQUENCY = 4095;
	private static final int MINDEVIDE = 0;
	private static final int MAXDEVIDE = 6;
	private IInputSocket inputClock;
	/**
	 * Upper rate limit, the smaller of 10,000,000 and clock / 4; calculateInput recomputes it, and
	 * the search skips any pair that is faster.
	 */
	private double maxbaud = Double.MAX_VALUE;
	/**
	 * Divisor K chosen by the search; it stays 0 until a search runs, and no failure path resets
	 * it.
	 */
	private int valueK = 0;
	/**
	 * Exponent A chosen by the search; every failure path sets it back to 0.
	 */
	private int valueA = 0;
	/**
	 * Smallest relative error seen so far; each search resets it to Double.MAX_VALUE.
	 */
	private double errorMin;

	@Override
	public boolean hasError() {
		return true;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket("CSIClock");
		registerCalculateTrigger(inputClock);
	}

	@Override
	protected void calculateInput() {
		double doubleInput;
		try {
			// Anything parseDoubleInput throws records a format issue and resets A, leaving the
			// stored input and K untouched.
			doubleInput = parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			valueA = 0;
			return;
		}

		double clock = (double) inputClock.getValue();
		maxbaud = 10000000 > clock / 4 ? clock / 4 : 10000000;

		// With the smallest dividers (A 0, K 1) the top rate is clock / 2, then capped; e.g. a
		// 40,000,000 clock gives 20,000,000, capped to 10,000,000.
		double max = clock / Math.pow(2, getMinDevide()) / getMinclockfrequency() / 2;

		if (max > maxbaud) {
			max = maxbaud;
		}
		// With the largest dividers the bottom rate is clock / 524,160 (2^6 × 4095 × 2); a
		// 40,000,000 clock gives about 76.3126.
		double min = clock / Math.pow(2, getMaxDevide()) / getMaxclockfrequency() / 2;

		if (doubleInput < min || doubleInput > max) {
			OutRangeIssue issue = new OutRangeIssue();
			// Max is rounded down and min rounded up, so the shown range never reaches past the
			// real one.
			issue.setRange(maxToString(max), minToString(min));
			setIssue(issue);
			valueA = 0;
			return;
		}
		// The input must be stored before the search, because getError measures every candidate
		// against getInput().
		setInput(doubleInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(maxToString(max), minToString(min));
		setIssue(issue);
		// E.g. with clock 40,000,000 and request 1,000,000, the pairs (A 0, K 20), (A 1, K 10) and
		// (A 2, K 5) all match exactly. Ties replace, so A 2, K 5 is kept.
		this.getMinError();
		// A clock socket issue overrides the range information and zeroes A, but the K found by
		// the search stays.
		IIssue inputissue = checkIssue(inputClock);
		if (null != inputissue) {
			valueA = 0;
			setIssue(inputissue);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// The register value is the divisor K; the no-argument setRegisterValue() exposes A
		// separately.
		setRegisterValue(valueK);
	}

	public int setRegisterValue() {
		return valueA;
	}

	@Override
	protected void calculateActualInput() {
		// Rebuilds the achieved rate from the stored A and K. The error is the signed percent
		// difference from the request, truncated toward zero to three decimals.
		double actualInput = (double) inputClock.getValue() / Math.pow(2, valueA) / valueK / 2;
		setActualInput(actualInputToString(actualInput));
		double error = (actualInput - getInput()) * 100.0 / getInput();
		setError(doubleToString(error, RoundingMode.DOWN));

	}

	private void getMinError() {
		errorMin = Double.MAX_VALUE;
		// valueA ends on the last exponent where getError improved or tied the error. That is the
		// exponent that produced the final valueK, so A and K always form a matching pair.
		for (int a = 0; a < 7; a++) {
			if (getError(a)) {
				valueA = a;
			}
		}
	}

	private boolean getError(int a) {
		boolean result = false;
		for (int k = this.getMinclockfrequency(); k <= this.getMaxclockfrequency(); k++) {
			double realbaud = (double) inputClock.getValue() / Math.pow(2, a) / k / 2;
			if (realbaud > maxbaud) {
				continue;
			}
			// Relative error as a fraction; the <= below lets a later K or A replace an equal
			// match.
			double error = Math.abs((realbaud - getInput()) / getInput());
			if (error <= errorMin) {
				result = true;
				errorMin = error;
				valueK = k;
			}
		}
		return result;
	}

	private int getMinclockfrequency() {
		return MINCLOCKFREQUENCY;
	}

	private int getMaxclockfrequency() {
		return MAXCLOCKFREQUENCY;
	}

	private int getMinDevide() {
		return MINDEVIDE;
	}

	private int getMaxDevide() {
		return MAXDEVIDE;
	}

	private String maxToString(Double max) {
		return doubleToString(max, RoundingMode.DOWN);
	}

	private String minToString(Double min) {
		return doubleToString(min, RoundingMode.UP);
	}

	private String actualInputToString(Double actualInput) {
		return doubleToString(actualInput, RoundingMode.HALF_UP);
	}

	private String doubleToString(Double value, RoundingMode roundingMode) {
		// English locale, no grouping, at most three decimals; e.g. 76.31258 rounded UP gives
		// "76.313".
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(3);
		format.setGroupingUsed(false);
		return format.format(value);
	}
}
