/*
 * Turns an item's option text into a register value and a displayed input, and recalculates
 * whenever a watched item, option, input socket or selected socket input changes. attachTo stores
 * the item, fetches its issue checker as an adapter, registers triggers and runs calculate once.
 * calculate calls the subclass hooks calculateInput, then either calculateRegisterValue or the
 * item's default value when the checker holds an Error issue, then calculateActualInput. The
 * calculate*Input helpers parse text, compare it with inclusive bounds and report a format,
 * out-of-range or range-information issue through the same checker. Changes to the actual input,
 * error and error bounds are pushed to registered calculator listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputEffectiveChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputMissingIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 项目UI值计算器基础类。<br>
 * 该抽象类定义了UI值计算器基本行为<br>
 */
public abstract class AbstractItemValueCalculator implements
		IItemValueCalculator {
	/**
	 * Numeric result stored by setInput; int, long and double paths all widen into this double.
	 */
	private double input;

	/**
	 * Filled only by calculateBigIntegerInput, for values that may not fit a long, such as
	 * unsigned 64-bit ones.
	 */
	private BigInteger bigIntegerInput;

	private BigDecimal bigDecimalInput;

	/**
	 * Text shown in the UI; a change to a different non-null value fires notifyActualInputChanged.
	 */
	private String actualInput;
	/**
	 * Error text and its bounds follow the same rule as actualInput: null and equal values are
	 * ignored, and anything else notifies listeners.
	 */
	private String error;

	private String errorRoof;
	private String errorBottom;

	private IItem item;

	/**
	 * Fetched from the item in attachTo; setIssue and getIssue dereference it, so both need
	 * attachTo to have run first.
	 */
	private IItemIssueChecker issueChecker;

	/**
	 * Created by the first addItemValueCalculatorListener; as a HashSet it keeps one entry per
	 * listener and gives no fixed notification order.
	 */
	private Set<IItemValueCalculatorListener> calculatorListeners;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void attachTo(IItem item) {
		// The item must be set before the adapter lookup and trigger registration, and calculate
		// runs last so the first result is computed once the checker exists.
		this.item = item;
		this.issueChecker = this.item
				.getAdapter(IItemIssueChecker.class);

		this.registerCalculateTriggers();
		this.calculate();
	}

	/**
	 * 为项目设置错误
	 * 
	 * @param issue
	 */
	protected void setIssue(IIssue issue) {
		this.issueChecker.setIssue(issue);
	}

	/**
	 * 获取值计算器相关项目上的错误信息
	 * 
	 * @return
	 */
	protected IIssue getIssue() {
		return this.issueChecker.getIssue();
	}

	/**
	 * 设置实际写入寄存器的值
	 * 
	 * @param value
	 */
	protected void setRegisterValue(long value) {
		this.item.setValue(value);
	}

	/**
	 * 获取项目对应写入的寄存器值
	 * 
	 * @return value
	 */
	protected long getRegisterValue() {
		return this.item.getValue();
	}

	/**
	 * 设置项目对应的Option输入值
	 * 
	 * @param input
	 */
	protected void setInput(double input) {
		this.input = input;
	}

	/**
	 * 获取项目对应的Option输入值
	 * 
	 * @return value
	 */
	protected double getInput() {
		return this.input;
	}

	/**
	 * 获取项目对应的Option输入值(浮点型类型)
	 * 
	 * @return value
	 */
	protected BigDecimal getBigDecimalInput() {
		return bigDecimalInput;
	}

	/**
	 * 设置项目对应的Option输入值(浮点型类型)
	 * 
	 * @param input
	 */
	protected void setBigDecimalInput(BigDecimal input) {
		bigDecimalInput = input;
	}

	/**
	 * 获取项目对应的Option输入值(整型类型)
	 * 
	 * @return value
	 */
	protected BigInteger getBigIntegerInput() {
		return bigIntegerInput;
	}

	/**
	 * 设置项目对应的Option输入值(整型类型)
	 * 
	 * @param input
	 */
	protected void setBigIntegerInput(BigInteger input) {
		bigIntegerInput = input;
	}

	/**
	 * 设置Option输入值
	 * 
	 * @param input
	 */
	protected void setActualInput(String input) {
		// Null is ignored rather than stored, so once set the actual input can't be cleared here;
		// an unchanged value sends no event.
		if (input == null) {
			return;
		}

		if (input.equals(actualInput)) {
			return;
		}

		this.actualInput = input;
		this.notifyActualInputChanged();
	}

	/**
	 * 获取Option输入值
	 * 
	 * @return
	 */
	@Override
	public String getActualInput() {
		return actualInput;
	}

	@Override
	public boolean hasError() {
		return false;
	}

	/**
	 * 设置计算过程中错误
	 * 
	 * @param currentError
	 */
	protected void setError(String currentError) {
		if (currentError == null) {
			return;
		}

		if (currentError.equals(error)) {
			return;
		}

		error = currentError;
		// Error changes reuse the actual-input notification, so listeners get the same event for
		// text and error updates.
		this.notifyActualInputChanged();
	}

	/**
	 * 获取计算过程中错误
	 * 
	 * @return
	 */
	@Override
	public String getError() {
		return error;
	}

	@Override
	public boolean hasErrorRoof() {
		return false;
	}

	/**
	 * 设置计算过程中错误的范围上限
	 * 
	 * @param roof
	 */
	protected void setErrorRoof(String roof) {
		if (roof == null) {
			return;
		}

		if (roof.equals(errorRoof)) {
			return;
		}

		errorRoof = roof;
		this.notifyActualInputChanged();
	}

	/**
	 * 获取计算过程中错误的范围上限
	 * 
	 * @return
	 */
	@Override
	public String getErrorRoof() {
		return errorRoof;
	}

	@Override
	public boolean hasErrorBottom() {
		return false;
	}

	/**
	 * 设置计算过程中错误的范围下限
	 * 
	 * @param bottom
	 */
	protected void setErrorBottom(String bottom) {
		if (bottom == null) {
			return;
		}

		if (bottom.equals(errorBottom)) {
			return;
		}

		errorBottom = bottom;
		this.notifyActualInputChanged();
	}

	/**
	 * 获取计算过程中错误的范围下限
	 * 
	 * @return
	 */
	@Override
	public String getErrorBottom() {
		return errorBottom;
	}

	/**
	 * 获取与值计算器相关的项目
	 * 
	 * @return
	 */
	protected IItem getItem() {
		return this.item;
	}

	/**
	 * 在项目上注册触发器
	 */
	protected void registerCalculateTriggers() {
		// The default listens only for item input changes; subclasses can override to add option
		// or input-socket triggers through the overloads below.
		this.registerCalculateTrigger(this.item);
	}

	/**
	 * Runs on attach and from the listener fields below; each run recomputes input, register value
	 * and display from scratch.
	 */
	private void calculate() {
		this.calculateInput();

		// 如果有错误,将不再执行对应寄存器赋值的相关动作
		IIssue issue = this.getIssue();
		// If the checker holds an issue of Error severity, the register falls back to the item's
		// default value; any other issue, or none, lets calculateRegisterValue run.
		if (issue != null && issue.getType() == SeverityType.Error) {
			// 设置寄存器为默认值
			this.setRegisterValue(this.item.getDefaultValue());
		} else {
			this.calculateRegisterValue();
		}

		// Runs in both branches so the display is refreshed even when the register was reset to
		// its default.
		this.calculateActualInput();
	}

	/**
	 * 计算项目UI上对应Option的值
	 */
	protected abstract void calculateInput();

	/**
	 * 根据Option的输入值，计算写入到相关寄存器中的值
	 */
	protected abstract void calculateRegisterValue();

	/**
	 * 根据Option的输入值以及寄存器中的值，计算在相应UI上需要实际输入显示的值
	 */
	protected abstract void calculateActualInput();

	/**
	 * 整型计算(带符号8,16,32,64位整型)
	 */

	protected final void calculateIntInput(String strInput, int maxInput,
			int minInput) {
		// Parses through parseBigIntegerInput, not parseIntInput, so text beyond int range still
		// parses and is rejected by the bounds check instead; e.g. '0x80' with max 127 and min
		// -128 gives 128, above max, and an OutRangeIssue with range '127', '-128'.
		BigInteger intInput = null;
		try {
			intInput = this.parseBigIntegerInput(strInput);
		} catch (Exception e) {
			// Any parse failure, including null, blank or a leading minus sign, becomes an
			// IntegerFormatIssue and leaves the stored input unchanged.
			this.setIssue(new IntegerFormatIssue());
			return;
		}

		// BigInteger.compareTo yields exactly -1, 0 or 1, so both bounds are inclusive here.
		if (intInput.compareTo(BigInteger.valueOf(minInput)) == -1
				|| intInput.compareTo(BigInteger.valueOf(maxInput)) == 1) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(Integer.toString(maxInput),
					Integer.toString(minInput));
			this.setIssue(outRangeIssue);
			return;
		}

		// Set UI calculated
		this.setInput(intInput.intValue());

		// Set RangeInful
		RangeInformation rangeInfo = new RangeInformation();
		// A valid input still sets an issue: RangeInformation replaces any earlier format or range
		// issue and carries the allowed range for display.
		rangeInfo.setRange(integerToString(maxInput),
				integerToString(minInput));
		this.setIssue(rangeInfo);
	}

	/**
	 * 计算输入字符的整型值
	 * 
	 * @param strInput
	 *            输入值
	 */

	protected final int parseIntInput(String strInput)
			throws NumberFormatException {
		// Accepts only unsigned decimal digits or 0x/0X hex after trimming; anything else,
		// including signs, throws NumberFormatException. Hex is read as a positive int, so
		// '0x80000000' also throws.
		int intInput;

		if (strInput == null) {
			throw new NumberFormatException();
		}

		String input = strInput.trim();

		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			intInput = Integer.parseInt(input.substring(2), 16);
		} else if (input.matches("^\\d+$")) {
			intInput = Integer.parseInt(input);
		} else {
			throw new NumberFormatException();
		}

		return intInput;

	}

	/**
	 * 获得当前整型值对应的字符
	 * 
	 * @param intValue
	 *            整型值
	 * @return 字符
	 */
	protected final String integerToString(int intValue) {
		return Integer.toString(intValue);
	}

	/**
	 * 整型计算(带符号8,16,32,64位整型)
	 */
	protected final void calculateLongInput(String strInput, long maxInput,
			long minInput) {
		// Same flow as calculateIntInput with long bounds; an accepted value goes through
		// longValue into the double input field.
		BigInteger longInput = null;
		try {
			longInput = this.parseBigIntegerInput(strInput);
		} catch (Exception e) {
			this.setIssue(new IntegerFormatIssue());
			return;
		}

		if (longInput.compareTo(BigInteger.valueOf(minInput)) == -1
				|| longInput.compareTo(BigInteger.valueOf(maxInput)) == 1) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(Long.toString(maxInput),
					Long.toString(minInput));
			this.setIssue(outRangeIssue);
			return;
		}

		// Set UI calculated
		this.setInput(longInput.longValue());

		// Set RangeInful
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(longToString(maxInput), longToString(minInput));
		this.setIssue(rangeInfo);
	}

	/**
	 * 计算输入字符的整型值
	 * 
	 * @param strInput
	 *            输入值
	 */

	protected final long parseLongInput(String strInput)
			throws NumberFormatException {
		// Same grammar as parseIntInput over the long range; e.g. '0xFF' gives 255.
		long longInput;

		if (strInput == null) {
			throw new NumberFormatException();
		}

		String input = strInput.trim();

		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			longInput = Long.parseLong(input.substring(2), 16);
		} else if (input.matches("^\\d+$")) {
			longInput = Long.parseLong(input);
		} else {
			throw new NumberFormatException();
		}

		return longInput;

	}

	/**
	 * 获得当前整型值对应的字符
	 * 
	 * @param intValue
	 *            整型值
	 * @return 字符
	 */
	protected final String longToString(long intValue) {
		return Long.toString(intValue);
	}

	/**
	 * 整型计算(无符号8,16,32,64位整型)
	 */
	protected final void calculateBigIntegerInput(String strInput,
			BigInteger maxInput, BigInteger minInput) {
		// Unlike the int and long variants, the value stays unbounded in bigIntegerInput and
		// getInput is untouched, so subclasses on this path read getBigIntegerInput.
		BigInteger bigIntegerInput = null;
		try {
			bigIntegerInput = this.parseBigIntegerInput(strInput);
		} catch (Exception e) {
			this.setIssue(new IntegerFormatIssue());
			return;
		}

		if (bigIntegerInput.compareTo(minInput) == -1
				|| bigIntegerInput.compareTo(maxInput) == 1) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(bigIntegerToString(maxInput),
					bigIntegerToString(minInput));
			this.setIssue(outRangeIssue);
			return;
		}

		// Set UI calculated
		this.setBigIntegerInput(bigIntegerInput);

		// Set RangeInful
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(bigIntegerToString(maxInput),
				bigIntegerToString(minInput));
		this.setIssue(rangeInfo);
	}

	/**
	 * 计算输入字符的无符号整型值
	 * 
	 * @param strInput
	 *            输入值
	 */

	protected final BigInteger parseBigIntegerInput(String strInput)
			throws NumberFormatException {
		// No size limit: digit strings of any length are accepted, e.g. '0xFFFFFFFFFFFFFFFF' gives
		// 18446744073709551615, which no signed long holds.
		BigInteger intInput;

		if (strInput == null) {
			throw new NumberFormatException();
		}

		String input = strInput.trim();

		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			intInput = new BigInteger(input.substring(2), 16);
		} else if (input.matches("^\\d+$")) {
			intInput = new BigInteger(input);
		} else {
			throw new NumberFormatException();
		}

		return intInput;

	}

	/**
	 * 获得当前整型值对应的字符
	 * 
	 * @param bigIntegerValue
	 *            整型值
	 * @return 字符
	 */
	protected final String bigIntegerToString(BigInteger bigIntegerValue) {
		return bigIntegerValue.toString();
	}

	/**
	 * 浮点型数据的输入值的验证、计算
	 */
	protected final void calculateDoubleInput(String strInput,
			String strMaxInput, String strMinInput) {
		// Validates the text with parseDoubleInput but compares it as a BigDecimal, so the bound
		// check is an exact decimal comparison against text bounds that may carry a minus sign.
		BigDecimal bigDecimalInput = null;
		BigDecimal minInput = null;
		BigDecimal maxInput = null;
		double doubleInput;

		if (strInput == null) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		try {
			doubleInput = this.parseDoubleInput(strInput);
		} catch (Exception e) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		// Parsed again with the same patterns as parseDoubleInput, this time as BigDecimal for the
		// bound comparison.
		bigDecimalInput = this.parseBigDecimalInput(strInput);

		// Get the Min and Max value
		minInput = this.parseBoundInput(strMinInput);
		maxInput = this.parseBoundInput(strMaxInput);

		// compareTo ignores scale, so input '2.50' against max '2.5' counts as equal and passes,
		// while '3' against max '2.5' reports OutRangeIssue with range '2.5' and the min text.
		if (bigDecimalInput.compareTo(minInput) == -1
				|| bigDecimalInput.compareTo(maxInput) == 1) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(strMaxInput, strMinInput);
			this.setIssue(outRangeIssue);
			return;
		}

		// Set UI calculated
		this.setInput(doubleInput);

		// Set RangeInful
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(strMaxInput, strMinInput);
		this.setIssue(rangeInfo);
	}

	/**
	 * 浮点型数据的输入值的验证、计算
	 */
	protected final void calculateDoubleInput(String strInput,
			double maxInput, RoundingMode maxRoundingMode, double minInput,
			RoundingMode minRoundingMode, int fractionDigits) {
		// Get the Min and Max value

		String strMinInput = this.doubleToString(minInput, minRoundingMode,
				fractionDigits);
		// Both bounds are turned into text with their own rounding modes before the check, so
		// issues show the same rounded range that is compared; e.g. max 9.999 with 2 digits and
		// RoundingMode.DOWN becomes '9.99'.
		String strMaxInput = this.doubleToString(maxInput, maxRoundingMode,
				fractionDigits);

		calculateDoubleInput(strInput, strMaxInput, strMinInput);
	}

	/**
	 * 计算输入字符的浮点型值
	 * 
	 * @param strInput
	 *            输入值
	 */
	protected final double parseDoubleInput(String strInput)
			throws NumberFormatException {
		// Hex text is read as a long and widened, so '0x10' gives 16.0; decimal text goes to
		// Double.parseDouble.
		double doubleInput;

		if (strInput == null) {
			throw new NumberFormatException();
		}

		String input = strInput.trim();

		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			doubleInput = Long.parseLong(input.substring(2), 16);
		} else if (input.matches("^\\d+(.\\d+)?$")) {
			doubleInput = Double.parseDouble(input);
		} else {
			throw new NumberFormatException();
		}

		return doubleInput;
	}

	/**
	 * 获得当前浮点值对应的字符
	 * 
	 * @param doubleValue
	 *            浮点值
	 * @param roundingMode
	 *            舍入模式
	 * @param fractionDigits
	 *            小数点位数
	 * @return 字符
	 */
	protected String doubleToString(double doubleValue,
			RoundingMode roundingMode, int fractionDigits) {
		// Locale.ENGLISH fixes '.' as the separator and grouping is off, so the text can be fed
		// back into parseBoundInput; trailing zeros are dropped, e.g. 2.0 with 3 digits gives '2'.
		NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);

		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(fractionDigits);
		format.setGroupingUsed(false);

		return format.format(doubleValue);
	}

	/**
	 * 高精度浮点型数据的输入值的验证、计算
	 */
	protected final void calculateBigDecimalInput(String strInput,
			String strMaxInput, String strMinInput) {
		// Same checks as the text-bound calculateDoubleInput, but the value is stored through
		// setBigDecimalInput and getInput is left unchanged.
		BigDecimal bigDecimalInput = null;
		BigDecimal minInput = null;
		BigDecimal maxInput = null;

		if (strInput == null) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		try {
			bigDecimalInput = this.parseBigDecimalInput(strInput);
		} catch (Exception e) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		// Get the Min and Max value
		minInput = this.parseBoundInput(strMinInput);
		maxInput = this.parseBoundInput(strMaxInput);

		if (bigDecimalInput.compareTo(minInput) == -1
				|| bigDecimalInput.compareTo(maxInput) == 1) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			outRangeIssue.setRange(strMaxInput, strMinInput);
			this.setIssue(outRangeIssue);
			return;
		}

		// Set UI calculated
		this.setBigDecimalInput(bigDecimalInput);

		// Set RangeInful
		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange(strMaxInput, strMinInput);
		this.setIssue(rangeInfo);
	}

	/**
	 * 浮点型数据的输入值的验证、计算
	 */
	protected final void calculateBigDecimalInput(String strInput,
			BigDecimal maxInput, RoundingMode maxRoundingMode,
			BigDecimal minInput, RoundingMode minRoundingMode,
			int fractionDigits) {
		// Get the Min and Max value

		String strMinInput = this.bigDecimalToString(minInput, minRoundingMode,
				fractionDigits);
		// Both bounds are scaled here rather than trimmed, so min 1.5 with 2 digits appears as
		// '1.50' in the issue range.
		String strMaxInput = this.bigDecimalToString(maxInput, maxRoundingMode,
				fractionDigits);

		calculateBigDecimalInput(strInput, strMaxInput, strMinInput);
	}

	/**
	 * 计算输入字符的高精度浮点型值
	 * 
	 * @param strInput
	 *            输入值
	 * @return 返回高精度浮点值
	 */
	protected final BigDecimal parseBigDecimalInput(String strInput)
			throws NumberFormatException {
		// Hex input becomes an integral BigDecimal of scale 0; decimal text keeps its written
		// scale, so '1.50' has scale 2.
		BigDecimal doubleInput;

		if (strInput == null) {
			throw new NumberFormatException();
		}

		String input = strInput.trim();

		if (input.matches("^0[xX][0-9a-fA-F]+$")) {
			doubleInput = new BigDecimal(
					new BigInteger(input.substring(2), 16));
		} else if (input.matches("^\\d+(.\\d+)?$")) {
			doubleInput = new BigDecimal(input);
		} else {
			throw new NumberFormatException();
		}

		return doubleInput;
	}

	/**
	 * Parses a range bound, which may carry a leading minus sign.
	 */
	private BigDecimal parseBoundInput(String strBound) {
		// Only bounds may be negative: a leading '-' is stripped, the rest parsed with the
		// unsigned grammar and negated, so '-1.5' gives -1.5 and '-0x10' gives -16. A null bound
		// reaches parseBigDecimalInput, which throws.
		String bound = strBound == null ? null : strBound.trim();
		if (bound != null && bound.startsWith("-")) {
			return this.parseBigDecimalInput(bound.substring(1)).negate();
		}
		return this.parseBigDecimalInput(bound);
	}

	/**
	 * 获得当前高精度浮点值对应的字符
	 * 
	 * @param bigDecimalValue
	 *            浮点值
	 * @param roundingMode
	 *            舍入模式
	 * @param fractionDigits
	 *            小数点位数
	 * @return 字符
	 */
	protected String bigDecimalToString(BigDecimal bigDecimalValue,
			RoundingMode roundingMode, int fractionDigits) {
		// setScale pads or rounds to exactly fractionDigits places, e.g. 1.5 with 2 digits gives
		// '1.50'; with RoundingMode.UNNECESSARY it throws ArithmeticException when digits would be
		// dropped.
		return bigDecimalValue.setScale(fractionDigits, roundingMode).toString();
	}

	protected final void registerCalculateTrigger(IOption option) {
		option.addSelectionListener(this.optionSelectionListener);
	}

	protected final void registerCalculateTrigger(IItem item) {
		item.addInputListener(this.itemInputListener);
	}

	/**
	 * Value and effective-state changes of the input selected now are listened for here. Later
	 * selections and added inputs get their listeners from the handlers below.
	 */
	protected final void registerCalculateTrigger(IInputSocket inputSocket) {
		// If the socket has a selection but no input for it yet, nothing is attached now;
		// socketInputListener attaches once that input is added.
		inputSocket.addSelectionListener(this.socketSelectionListener);
		inputSocket.addInputListener(this.socketInputListener);

		if (inputSocket.hasSelection()) {
			IInput currentInput = inputSocket.getInput(inputSocket
					.getSelection());
			if (currentInput != null) {
				currentInput.addValueListener(this.socketInputValueListener);
				currentInput.addEffectiveListener(this.socketInputEffectiveListener);
			}
		}
	}

	/**
	 * 检查输入接口，返回相应的错误信息
	 * 
	 * @param socket
	 * @return
	 */
	protected final IIssue checkIssue(IInputSocket socket) {
		// 如果没有选择,报告错误
		boolean hasSelection = socket.hasSelection();
		// Checks run in order and the first failure wins: no selection, then a selection naming no
		// input (both InputMissingIssue with the socket name), then a disabled input; null means
		// the socket is usable.
		if (!hasSelection) {
			InputMissingIssue issue = new InputMissingIssue();
			issue.setSource(socket.getName());
			return issue;
		}

		// 如果只有选择但是没有Input,报告错误
		boolean hasInput = socket.containsInput(socket.getSelection());
		if (!hasInput) {
			InputMissingIssue issue = new InputMissingIssue();
			issue.setSource(socket.getName());
			return issue;
		}

		// 如果有Input,但是Input 没有使其有效,报告错误
		IInput socketInput = socket.getInput(socket.getSelection());
		boolean inputEnable = socketInput.getEffective();
		if (!inputEnable) {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(socketInput.getName(), socketInput.getSource()
					.getName());
			return issue;
		}

		return null;
	}

	/**
	 * The listener fields exist from construction, before attachTo, and one instance of each is
	 * shared by every source, so removal by identity detaches exactly what was added.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			AbstractItemValueCalculator.this.calculate();
		}

	};

	private IItemInputListener itemInputListener = new IItemInputListener() {

		@Override
		public void inputChanged(ItemInputEvent event) {
			AbstractItemValueCalculator.this.calculate();
		}

	};

	private IInputSocketInputListener socketInputListener = new IInputSocketInputListener() {
		@Override
		public void inputChanged(InputSockectInputEvent event) {
			IInput input = event.getInput();
			IInputSocket socket = event.getInputSocket();

			// Added or removed inputs other than the current selection are ignored and cause no
			// recalculation.
			if (input.getId().equals(socket.getSelection())) {
				if (event.getType() == InputSockectInputEvent.EventType.Added) {
					input.addValueListener(socketInputValueListener);
					input.addEffectiveListener(socketInputEffectiveListener);
				} else if (event.getType() == InputSockectInputEvent.EventType.Removed) {
					// Detaching from a removed input stops its later value or effective changes
					// from recalculating.
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}

				AbstractItemValueCalculator.this.calculate();
			}
		}
	};

	private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener() {

		@Override
		public void selectionChanged(InputSockectSelectionEvent event) {
			IInputSocket socket = event.getInputScocket();
			// getInput may return null for a selection with no input, so the new and old sides are
			// checked separately.
			IInput currentInput = socket.getInput(socket.getSelection());
			if (currentInput != null) {
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}

			IInput oldInput = socket.getInput(event.getOldSelection());
			if (oldInput != null) {
				oldInput.removeValueListener(socketInputValueListener);
				oldInput.removeEffectiveListener(socketInputEffectiveListener);
			}

			// Recalculates after rewiring so the result reflects the new selection's input.
			AbstractItemValueCalculator.this.calculate();
		}

	};

	private IInputValueListener socketInputValueListener = new IInputValueListener() {

		@Override
		public void valueChanged(InputValueEvent event) {
			AbstractItemValueCalculator.this.calculate();
		}

	};

	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {
		@Override
		public void effectiveChanged(InputEffectiveChangedEvent event) {
			AbstractItemValueCalculator.this.calculate();
		}
	};

	private void notifyActualInputChanged() {
		if (calculatorListeners == null) {
			return;
		}

		// One event per notification, referencing this calculator only; it does not say which
		// field changed, so listeners read the getters themselves.
		ItemValueCalculatorEvent event = new ItemValueCalculatorEvent(this);

		for (IItemValueCalculatorListener listener : calculatorListeners) {
			listener.actualInputChanged(event);
		}
	}

	@Override
	public void addItemValueCalculatorListener(
			IItemValueCalculatorListener listener) {
		// Listener set is created on first use, which is why notify and remove check for null.
		if (calculatorListeners == null) {
			calculatorListeners = new HashSet<IItemValueCalculatorListener>();
		}

		calculatorListeners.add(listener);
	}

	@Override
	public void removeItemValueCalculatorListener(
			IItemValueCalculatorListener listener) {
		if (calculatorListeners == null) {
			return;
		}

		calculatorListeners.remove(listener);
	}

}
