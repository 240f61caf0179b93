/*
 * Base for item value calculators that turn an item's text input into a register value and record
 * an issue describing the result. attachTo binds the item and its issue checker, then registers
 * triggers, and every later input or option-selection event runs calculate. calculate calls the
 * subclass's calculateInput, then either calculateRegisterValue or, after an Error-severity issue,
 * the item's default value, and finally calculateActualInput. The protected parse and calculate
 * helpers accept only unsigned decimal or 0x-prefixed hex text and check it against inclusive
 * bounds. Changes to the actual input or to the error texts are broadcast to the registered
 * calculator listeners.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class AbstractOptSGCRmValCalculator implements
		IItemValueCalculator {

	/**
	 * Last value accepted by the int, long or double helpers, widened to double. A failed parse or
	 * range check leaves it unchanged, so calculateRegisterValue may still see the previous value.
	 */
	private double input;

	/**
	 * Set only by calculateBigIntegerInput once a value passes its bounds, and null until then.
	 */
	private BigInteger bigIntegerInput;

	/**
	 * Set only by calculateBigDecimalInput once a value passes its bounds, and null until then.
	 */
	private BigDecimal bigDecimalInput;

	/**
	 * Text reported to calculator listeners; null until the first non-null value is set.
	 */
	private String actualInput;

	/**
	 * The error, roof and bottom texts follow the same rule as actualInput: null or equal values
	 * are ignored, and each real change notifies the listeners.
	 */
	private String error;

	private String errorRoof;

	private String errorBottom;

	private IItem item;

	private IItemIssueChecker issueChecker;

	/**
	 * Must run before any other member that touches item or issueChecker, because both stay null
	 * until here. registerCalculateTriggers runs last, so an override in a subclass can already
	 * read getItem().
	 */
	public void attachTo(IItem item) {
		this.item = item;
		this.issueChecker = this.item
				.getAdapter(IItemIssueChecker.class);
		this.registerCalculateTriggers();
	}

	protected void setIssue(IIssue issue) {
		this.issueChecker.setIssue(issue);
	}

	protected IIssue getIssue() {
		return this.issueChecker.getIssue();
	}

	protected void setRegisterValue(long value) {
		this.item.setValue(value);
	}

	protected long getRegisterValue() {
		return this.item.getValue();
	}

	protected void setInput(double input) {
		this.input = input;
	}

	protected double getInput() {
		return this.input;
	}

	/**
	 * 
	 * @return the big decimal value of input
	 */
	protected BigDecimal getBigDecimalInput() {
		return this.bigDecimalInput;
	}

	/**
	 * 
	 * @param input
	 *            the new value of big decimal input.
	 */
	protected void setBigDecimalInput(BigDecimal input) {
		this.bigDecimalInput = input;
	}

	protected BigInteger getBigIntegerInput() {
		return this.bigIntegerInput;
	}

	protected void setBigIntegerInput(BigInteger input) {
		this.bigIntegerInput = input;
	}

	/**
	 * Null and unchanged text are ignored, so listeners fire only on a real change; setting "10"
	 * twice notifies once.
	 */
	protected void setActualInput(String input) {
		if (input == null) {
			return;
		}

		if (input.equals(this.actualInput)) {
			return;
		}

		this.actualInput = input;

		this.notifyActualInputChanged();
	}

	public String getActualInput() {
		return this.actualInput;
	}

	/**
	 * Returns false whatever error text is stored; hasErrorRoof and hasErrorBottom behave the same
	 * way.
	 */
	public boolean hasError() {
		return false;
	}

	protected void setError(String currentError) {
		if (currentError == null) {
			return;
		}

		if (currentError.equals(this.error)) {
			return;
		}

		this.error = currentError;

		this.notifyActualInputChanged();
	}

	public String getError() {
		return this.error;
	}

	public boolean hasErrorRoof() {
		return false;
	}

	protected void setErrorRoof(String roof) {
		if (roof == null) {
			return;
		}
		if (roof.equals(this.errorRoof)) {
			return;
		}

		this.errorRoof = roof;

		this.notifyActualInputChanged();
	}

	public String getErrorRoof() {
		return this.errorRoof;
	}

	public boolean hasErrorBottom() {
		return false;
	}

	protected void setErrorBottom(String bottom) {
		if (bottom == null) {
			return;
		}
		if (bottom.equals(this.errorBottom)) {
			return;
		}

		this.errorBottom = bottom;

		this.notifyActualInputChanged();
	}

	public String getErrorBottom() {
		return this.errorBottom;
	}

	protected IItem getItem() {
		return this.item;
	}

	/**
	 * 
	 * Register calculate trigger.
	 * 
	 */
	protected void registerCalculateTriggers() {
		// Listens to the bound item's input; a subclass that overrides this must call super to
		// keep this trigger.
		this.registerCalculateTrigger(item);
	}

	/**
	 * Order matters: calculateInput must first leave the issue that picks the branch, and
	 * calculateActualInput runs in both branches. With an Error-severity issue, the register takes
	 * the item's default value instead of whatever input was parsed earlier.
	 */
	private void calculate() {
		this.calculateInput();

		IIssue issue = this.getIssue();
		if ((issue != null) && (issue.getType() == SeverityType.Error)) {
			this.setRegisterValue(this.item.getDefaultValue());
		} else {
			this.calculateRegisterValue();
		}

		this.calculateActualInput();
	}

	protected abstract void calculateInput();

	protected abstract void calculateRegisterValue();

	protected abstract void calculateActualInput();

	/**
	 * Parses through BigInteger, so text too long for an int still parses and is rejected by the
	 * bounds check rather than as a format issue. The bounds are inclusive: with max 8191 and min
	 * 0, "8191" passes, while "0x2000" (8192) yields an OutRangeIssue. On success the value goes
	 * through setInput, and a RangeInformation with the same bounds replaces any earlier issue.
	 */
	protected final void calculateIntInput(String strInput, int maxInput,
			int minInput) {
		// parses the int input.
		BigInteger intInput = null;
		try {
			intInput = this.parseBigIntegerInput(strInput);
		} catch (Exception e) {
			this.setIssue(new IntegerFormatIssue());
			return;
		}

		// calculates the int input.
		if ((intInput.compareTo(BigInteger.valueOf(minInput)) == -1)
				|| (intInput.compareTo(BigInteger.valueOf(maxInput)) == 1)) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			// setRange takes the maximum first, then the minimum.
			outRangeIssue.setRange(Integer.toString(maxInput), Integer
					.toString(minInput));
			this.setIssue(outRangeIssue);
			return;
		}

		this.setInput(intInput.intValue());

		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(this.integerToString(maxInput), this
				.integerToString(minInput));
		this.setIssue(rangeInfo);
	}

	/**
	 * Accepts trimmed unsigned decimal or 0x/0X hex only; " 0x1F " gives 31, while "-5", "1.5" and
	 * empty text throw. Integer.parseInt also throws when the value exceeds the int range, as
	 * "0x80000000" does.
	 */
	protected final int parseIntInput(String strInput)
			throws NumberFormatException {
		if (strInput == null) {
			throw new NumberFormatException();
		}

		strInput = strInput.trim();

		int intInput = 0;

		if (strInput.matches("^0[xX][0-9a-fA-F]+$")) {
			intInput = Integer.parseInt(strInput.substring(2), 16);
		} else if (strInput.matches("^\\d+$")) {
			intInput = Integer.parseInt(strInput);
		} else {
			throw new NumberFormatException();
		}

		return intInput;
	}

	protected final String integerToString(int intValue) {
		return Integer.toString(intValue);
	}

	/**
	 * Same flow as calculateIntInput with long bounds. setInput widens the value to double, so
	 * values beyond 2^53 may be rounded.
	 */
	protected final void calculateLongInput(String strInput, long maxInput,
			long minInput) {
		// parses the long input.
		BigInteger longInput = null;
		try {
			longInput = this.parseBigIntegerInput(strInput);
		} catch (Exception e) {
			this.setIssue(new IntegerFormatIssue());
			return;
		}

		// calculates the long input.
		if ((longInput.compareTo(BigInteger.valueOf(minInput)) == -1)
				|| (longInput.compareTo(BigInteger.valueOf(maxInput)) == 1)) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(Long.toString(maxInput), Long
					.toString(minInput));
			this.setIssue(outRangeIssue);
			return;
		}

		this.setInput(longInput.longValue());

		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(this.longToString(maxInput), this
				.longToString(minInput));
		this.setIssue(rangeInfo);
	}

	/**
	 * Same grammar as parseIntInput; values past Long.MAX_VALUE throw.
	 */
	protected final long parseLongInput(String strInput)
			throws NumberFormatException {
		if (strInput == null) {
			throw new NumberFormatException();
		}
		strInput = strInput.trim();
		long longInput = 0;

		if (strInput.matches("^0[xX][0-9a-fA-F]+$")) {
			longInput = Long.parseLong(strInput.substring(2), 16);
		} else if (strInput.matches("^\\d+$")) {
			longInput = Long.parseLong(strInput);
		} else {
			throw new NumberFormatException();
		}

		return longInput;
	}

	protected final String longToString(long intValue) {
		return Long.toString(intValue);
	}

	/**
	 * Same flow as calculateIntInput, but the unrounded value is stored in bigIntegerInput and
	 * input is left untouched.
	 */
	protected final void calculateBigIntegerInput(String strInput,
			BigInteger maxInput, BigInteger minInput) {
		// parses the big integer input.
		BigInteger bigIntegerInput = null;
		try {
			bigIntegerInput = this.parseBigIntegerInput(strInput);
		} catch (Exception e) {
			this.setIssue(new IntegerFormatIssue());
			return;
		}

		// calculates the big integer input.
		if ((bigIntegerInput.compareTo(minInput) == -1)
				|| (bigIntegerInput.compareTo(maxInput) == 1)) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(this.bigIntegerToString(maxInput), this
					.bigIntegerToString(minInput));
			this.setIssue(outRangeIssue);
			return;
		}

		this.setBigIntegerInput(bigIntegerInput);

		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(this.bigIntegerToString(maxInput), this
				.bigIntegerToString(minInput));
		this.setIssue(rangeInfo);
	}

	/**
	 * Same grammar with no size limit; this is the parser that all three integer calculate helpers
	 * use.
	 */
	protected final BigInteger parseBigIntegerInput(String strInput)
			throws NumberFormatException {
		if (strInput == null) {
			throw new NumberFormatException();
		}

		strInput = strInput.trim();

		BigInteger intInput;

		if (strInput.matches("^0[xX][0-9a-fA-F]+$")) {
			intInput = new BigInteger(strInput.substring(2), 16);
		} else if (strInput.matches("^\\d+$")) {
			intInput = new BigInteger(strInput);
		} else {
			throw new NumberFormatException();
		}

		return intInput;
	}

	protected final String bigIntegerToString(BigInteger bigIntegerValue) {
		return bigIntegerValue.toString();
	}

	/**
	 * The text is parsed twice: as a double for storage and as a BigDecimal for the bound check,
	 * so comparing against text bounds such as "3.9999999" is exact and free of binary rounding.
	 * The bound strings are parsed outside the try, so they must follow the same grammar or a
	 * NumberFormatException reaches the caller.
	 */
	protected final void calculateDoubleInput(String strInput,
			String strMaxInput, String strMinInput) {
		if (strInput == null) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		double doubleInput = 0;

		try {
			doubleInput = this.parseDoubleInput(strInput);
		} catch (Exception e) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		BigDecimal decimalInput = this.parseBigDecimalInput(strInput);
		BigDecimal minInput = this.parseBigDecimalInput(strMinInput);
		BigDecimal maxInput = this.parseBigDecimalInput(strMaxInput);
		if ((decimalInput.compareTo(minInput) == -1)
				|| (decimalInput.compareTo(maxInput) == 1)) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(strMaxInput, strMinInput);
			this.setIssue(outRangeIssue);
			return;
		}

		this.setInput(doubleInput);

		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(strMaxInput, strMinInput);
		this.setIssue(rangeInfo);
	}

	/**
	 * Formats the numeric bounds to text first, rounding max and min each with its own mode, so
	 * the issue shows the same text the check uses.
	 */
	protected final void calculateDoubleInput(String strInput,
			double maxInput, RoundingMode maxRoundingMode, double minInput,
			RoundingMode minRoundingMode, int fractionDigits) {
		String strMinInput = this.doubleToString(minInput, minRoundingMode,
				fractionDigits);
		String strMaxInput = this.doubleToString(maxInput, maxRoundingMode,
				fractionDigits);

		this.calculateDoubleInput(strInput, strMaxInput, strMinInput);
	}

	/**
	 * Hex text is read as a long and then widened. Decimal text needs digits on both sides of any
	 * point, so "2.", ".5" and "1e3" throw.
	 */
	protected final double parseDoubleInput(String strInput)
			throws NumberFormatException {
		if (strInput == null) {
			throw new NumberFormatException();
		}

		strInput = strInput.trim();
		double doubleInput = 0;

		if (strInput.matches("^0[xX][0-9a-fA-F]+$")) {
			doubleInput = Long.parseLong(strInput.substring(2), 16);
		} else if (strInput.matches("^\\d+(\\.\\d+)?$")) {
			doubleInput = Double.parseDouble(strInput);
		} else {
			throw new NumberFormatException();
		}

		return doubleInput;
	}

	protected String doubleToString(double doubleValue,
			RoundingMode roundingMode, int fractionDigits) {
		// Locale.ENGLISH fixes '.' as the decimal separator and grouping is off, so 12345.678 with
		// HALF_UP and 2 digits prints "12345.68", which parses back through parseBigDecimalInput.
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);
		return format.format(doubleValue);
	}

	/**
	 * BigDecimal counterpart of calculateDoubleInput; stores the exact value in bigDecimalInput
	 * instead of input.
	 */
	protected final void calculateBigDecimalInput(String strInput,
			String strMaxInput, String strMinInput) {
		if (strInput == null) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		BigDecimal bigDecimalInput = null;

		try {
			bigDecimalInput = this.parseBigDecimalInput(strInput);
		} catch (Exception e) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		BigDecimal minInput = this.parseBigDecimalInput(strMinInput);
		BigDecimal maxInput = this.parseBigDecimalInput(strMaxInput);
		if ((bigDecimalInput.compareTo(minInput) == -1)
				|| (bigDecimalInput.compareTo(maxInput) == 1)) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(strMaxInput, strMinInput);
			this.setIssue(outRangeIssue);
			return;
		}

		this.setBigDecimalInput(bigDecimalInput);

		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(strMaxInput, strMinInput);
		this.setIssue(rangeInfo);
	}

	protected final void calculateBigDecimalInput(String strInput,
			BigDecimal maxInput, RoundingMode maxRoundingMode,
			BigDecimal minInput, RoundingMode minRoundingMode, int fractionDigits) {
		String strMinInput = this.bigDecimalToString(minInput, minRoundingMode,
				fractionDigits);
		String strMaxInput = this.bigDecimalToString(maxInput, maxRoundingMode,
				fractionDigits);

		this.calculateBigDecimalInput(strInput, strMaxInput, strMinInput);
	}

	/**
	 * Hex text becomes an integral BigDecimal, while decimal text keeps its written scale, so
	 * "1.50" has scale 2.
	 */
	protected final BigDecimal parseBigDecimalInput(String strInput)
			throws NumberFormatException {
		if (strInput == null) {
			throw new NumberFormatException();
		}
		strInput = strInput.trim();
		BigDecimal doubleInput = null;

		if (strInput.matches("^0[xX][0-9a-fA-F]+$")) {
			doubleInput = new BigDecimal(new BigInteger(strInput.substring(2),
					16));
		} else if (strInput.matches("^\\d+(\\.\\d+)?$")) {
			doubleInput = new BigDecimal(strInput);
		} else {
			throw new NumberFormatException();
		}

		return doubleInput;
	}

	protected String bigDecimalToString(BigDecimal bigDecimalValue,
			RoundingMode roundingMode, int fractionDigits) {
		// setScale rounds to exactly fractionDigits places and pads with zeros, so 1.5 with 3
		// digits gives "1.500"; unlike doubleToString, the digit count is fixed.
		return bigDecimalValue.setScale(fractionDigits, roundingMode).toString();
	}

	// register calculate trigger

	protected final void registerCalculateTrigger(IOption option) {
		// Both trigger kinds use the same pair of listener fields, so a selection change and an
		// input change both run calculate.
		option.addSelectionListener(this.optionSelectionListener);
	}

	protected final void registerCalculateTrigger(IItem item) {
		item.addInputListener(this.itemInputListener);
	}

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			AbstractOptSGCRmValCalculator.this.calculate();
		}
	};

	private IItemInputListener itemInputListener = new IItemInputListener() {
		public void inputChanged(ItemInputEvent event) {
			AbstractOptSGCRmValCalculator.this.calculate();
		}
	};

	// Calculator listener.
	private Set<IItemValueCalculatorListener> calculatorListeners;

	/**
	 * Does nothing until a listener has been added; otherwise one event is built and handed to
	 * each listener.
	 */
	private void notifyActualInputChanged() {
		if (this.calculatorListeners == null) {
			return;
		}

		ItemValueCalculatorEvent event = new ItemValueCalculatorEvent(this);

		for (IItemValueCalculatorListener listener : this.calculatorListeners) {
			listener.actualInputChanged(event);
		}
	}

	public void addItemValueCalculatorListener(
			IItemValueCalculatorListener listener) {
		// The set is created lazily, and adding the same listener twice keeps a single entry, so
		// it is notified once.
		if (this.calculatorListeners == null) {
			this.calculatorListeners = new HashSet<IItemValueCalculatorListener>();
		}

		this.calculatorListeners.add(listener);
	}

	public void removeItemValueCalculatorListener(
			IItemValueCalculatorListener listener) {
		if (this.calculatorListeners == null) {
			return;
		}
		this.calculatorListeners.remove(listener);
	}

}
