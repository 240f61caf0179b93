/*
 * Validates one channel's baud rate entry against the "CSIClock" socket and publishes the result
 * to a CalculatorShareVariable held by reference. calculateInput pushes the rate limit, the input
 * with its validity flag, and the clock into that object. The exponent A, common to all channels,
 * and this channel's divisor K are read back from it. Value events from the shared object re-run
 * calculateActualInput and calculateRegisterValue, so the shown rate and register value follow the
 * shared A and K.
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
public class CsihBaudrateValueCalculator extends AbstractItemValueCalculator {
	private static final int MINCLOCKFREQUENCY = 1;
	private static final int MAXCLOCKFREQUENCY = 4095;
	private static final int MINDEVIDE = 0;
	private static final int MAXDEVIDE = 6;
	protected IInputSocket inputClock;
	/**
	 * Given by the constructor and read by every calculation here.
	 */
	protected CalculatorShareVariable variable;
	/**
	 * Defaults to "0" until registerCalculateTriggers takes the last character of the item id,
	 * e.g. "BaudrateValue2" gives "2".
	 */
	protected String channel = "0";

	public CsihBaudrateValueCalculator(CalculatorShareVariable item) {
		this.variable = item;
	}

	@Override
	public boolean hasError() {
		return true;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		channel = this.getItem().getId().substring(this.getItem().getId().length() - 1);
		String inputSocket = "CSIClock";
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket(inputSocket);
		registerCalculateTrigger(inputClock);
		addKValueListener(variable);
	}

	protected void addKValueListener(final CalculatorShareVariable variable) {

		// Two listeners are registered, so each value event from the shared object triggers both
		// recomputations.
		variable.addValueListener(event -> calculateActualInput());

		variable.addValueListener(event -> calculateRegisterValue());
	}

	@Override
	protected void calculateInput() {
		boolean isValid = true;
		double doubleInput = 0D;
		try {
			doubleInput = parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			setIssue(new DoubleFormatIssue());
			isValid = false;
		}
		// Issue precedence: a format issue wins, a clock socket issue applies only if parsing
		// succeeded, and the range issue only if neither occurred.
		IIssue inputissue = checkIssue(inputClock);
		if (null != inputissue && isValid) {
			setIssue(inputissue);
			isValid = false;
		}
		double clock = (double) inputClock.getValue();
		double maxbaud = 10000000 > clock / 4 ? clock / 4 : 10000000;
		// The limit is published before the range check, so the shared object receives the current
		// maximum even for invalid input.
		variable.setMaxBaudrate(maxbaud);

		// The top rate is clock / 2 capped at min(10,000,000, clock / 4), and the bottom rate is
		// clock / 524,160. Subclasses overriding the protected getters change both bounds.
		double max = clock / Math.pow(2, getMinDevide()) / getMinclockfrequency() / 2;

		if (max > maxbaud) {
			max = maxbaud;
		}
		double min = clock / Math.pow(2, getMaxDevide()) / getMaxclockfrequency() / 2;

		if (isValid && (doubleInput < min || doubleInput > max)) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(maxToString(max), minToString(min));
			setIssue(issue);
			isValid = false;
		}

		// Stored even when invalid; after a parse failure the stored value is 0.
		setInput(doubleInput);

		// A channel other than "0" to "3" skips the per-channel update but still reports the
		// clock.
		if ("0".equalsIgnoreCase(channel)) {
			variable.updateInput0Value(doubleInput, isValid);
		} else if ("1".equalsIgnoreCase(channel)) {
			variable.updateInput1Value(doubleInput, isValid);
		} else if ("2".equalsIgnoreCase(channel)) {
			variable.updateInput2Value(doubleInput, isValid);
		} else if ("3".equalsIgnoreCase(channel)) {
			variable.updateInput3Value(doubleInput, isValid);
		}

		variable.updateClockValue(clock);

		// Invalid input keeps the issue set above; only valid input gets the range information.
		if (!isValid) {
			return;
		}

		RangeInformation issue = new RangeInformation();
		issue.setRange(maxToString(max), minToString(min));
		setIssue(issue);
	}

	@Override
	protected void calculateRegisterValue() {
		// Integer.parseInt throws NumberFormatException if the id's last character is not a digit.
		int kvalue = variable.getK(Integer.parseInt(channel));
		setRegisterValue(kvalue);
	}

	public int setRegisterValue() {
		// Returns the shared exponent A, not a per-channel value; CsihBaudrateTagAValueCalculator
		// reads it.
		return variable.getA();
	}

	@Override
	protected void calculateActualInput() {
		int kvalue = variable.getK(Integer.parseInt(channel));
		// E.g. clock 40,000,000 with A 2 and K 5 gives 1,000,000. The error is then the signed
		// percent difference from the request, truncated to three decimals.
		double actualInput = (double) inputClock.getValue() / Math.pow(2, variable.getA()) / kvalue / 2;
		setActualInput(actualInputToString(actualInput));
		double error = (actualInput - getInput()) * 100.0 / getInput();
		setError(doubleToString(error, RoundingMode.DOWN));

	}

	protected String maxToString(Double max) {
		return doubleToString(max, RoundingMode.DOWN);
	}

	protected String minToString(Double min) {
		return doubleToString(min, RoundingMode.UP);
	}

	private String actualInputToString(Double actualInput) {
		return doubleToString(actualInput, RoundingMode.HALF_UP);
	}

	/**
	 * English locale, no grouping and at most three decimals under the given rounding mode.
	 */
	private String doubleToString(Double value, RoundingMode roundingMode) {
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(3);
		format.setGroupingUsed(false);
		return format.format(value);
	}

	protected int getMinclockfrequency() {
		return MINCLOCKFREQUENCY;
	}

	protected int getMaxclockfrequency() {
		return MAXCLOCKFREQUENCY;
	}

	protected int getMinDevide() {
		return MINDEVIDE;
	}

	protected int getMaxDevide() {
		return MAXDEVIDE;
	}
}
