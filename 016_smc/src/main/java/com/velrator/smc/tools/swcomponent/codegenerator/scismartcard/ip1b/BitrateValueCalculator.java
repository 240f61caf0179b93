/*
 * Turns a requested bitrate into smart card interface register settings and reports the bitrate
 * that can actually be reached. calculateInput parses the item's text and checks it against a
 * range derived from the PCLKB clock. updateBitrateValue then tries every combination of BRR, CKS,
 * a base clock divisor and, when modulation is active, MDDR, and keeps the one closest to the
 * request. The chosen registers, the achieved bitrate and its percentage error are left in fields
 * for the getters and for the label binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class BitrateValueCalculator extends AbstractItemValueCalculator {

	/** PCLKB clock is used to calculate Bitrate. */
	protected IInputSocket inputPCLKBClock;
	/**
	 * The "Modulate" option may be absent; when it is null or has "Disable" active, the
	 * non-modulated range and search are used.
	 */
	protected IOption optModulation;

	/**
	 * Results of the latest range check and search; they are overwritten on each recalculation.
	 */
	protected double pclk;
	protected double min;
	protected double max;
	protected double rescalcFrequency;
	protected double actualBR;
	protected double errorBR;
	protected String strError;

	/**
	 * Candidate base clock divisors tried for each BRR/CKS pair; the one chosen is stored in resS.
	 */
	protected static final int[] baseClockValue = { 93, 128, 186, 512, 32, 64, 372, 256 };
	protected static final int BRR_MIN = 0;
	protected static final int BRR_MAX = 255;
	protected static final int MDDR_MIN = 128;
	protected static final int MDDR_MAX = 255;
	protected static final int CKS_MIN = 0;
	protected static final int CKS_MAX = 3;

	/**
	 * These keep their defaults until a search accepts a candidate; the non-modulated search never
	 * changes regMDDR.
	 */
	protected int regBRR = 0;
	protected int regMDDR = 128;
	protected int regCKS = 0;
	protected int resS = 0;

	public String getBitrateError() {
		return strError;
	}

	public int getMDDRValue() {
		return regMDDR;
	}

	public int getCKSValue() {
		return regCKS;
	}

	public Integer getBrrValue() {
		return regBRR;
	}

	public Integer getRessValue() {
		return resS;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Changes to the PCLKB clock or the modulation option trigger a recalculation, because
		// both feed the range and the search.
		final IAllocatableOptionSource source = this.getItem().getOption().getPeers();

		inputPCLKBClock = source.getInputSocket("PCLKB");
		registerCalculateTrigger(inputPCLKBClock);

		optModulation = source.getOption("Modulate");
		if (optModulation != null) {
			registerCalculateTrigger(optModulation);
		}
	}

	protected void calculateInput() {
		final IItem item = this.getItem();
		double doubleInput;

		final String stringInput = item.getInput().trim();

		try {
			// A "0x" or "0X" prefix makes the rest be read as a hexadecimal integer; anything else
			// is read as a decimal double.
			if (stringInput.startsWith("0x") || stringInput.startsWith("0X")) {
				doubleInput = Integer.parseInt(stringInput.substring(2), 16);
			} else {
				doubleInput = Double.parseDouble(stringInput);
			}
		} catch (final NumberFormatException e) {
			final DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}

		// With a zero clock, nothing is recalculated and no issue is set.
		final double frequency = (Double) inputPCLKBClock.getValue();
		if (Double.compare(frequency, 0.0) != 0) {
			pclk = frequency;

			setBitrateRange();

			// If rounding or a very low clock leaves min above max, no bitrate can be reached, so
			// the range is reported as invalid.
			if (min > max) {
				setInvalidRangeIssue();
				return;
			}

			// Check range & error
			if (doubleInput < min || doubleInput > max) {
				final OutRangeIssue issue = new OutRangeIssue();
				issue.setRange(Double.toString(max), Double.toString(min));
				setIssue(issue);
				return;
			}

			setInput(doubleInput);

			updateBitrateValue(doubleInput);

			// Number input OK
			final RangeInformation issue = new RangeInformation();
			issue.setRange(Double.toString(max), Double.toString(min));
			setIssue(issue);
		}
	}

	// Bitrate range is invalid for the current clock
	protected void setInvalidRangeIssue() {
		final OutRangeIssue issue = new OutRangeIssue();
		issue.setRange(Messages.Invalid, Messages.Invalid);
		setIssue(issue);
	}

	// Calculate the min & max bitrate from PCLKB
	private void setBitrateRange() {
		// Example with pclk 32000000: max is 32000000 / 64 = 500000, and the non-modulated min is
		// 32000000 / 16777216, shown as 1.907.
		if ((optModulation != null) && !optModulation.isActive("Disable")) {
			min = pclk / 3.3554432E07;
			max = pclk / 64.0;
		} else {
			min = pclk / 1.6777216E07;
			max = pclk / 64.0;
		}

		// rounding to 3 decimal places
		min = Double.parseDouble(getBitrateDisplay(min));
		max = Double.parseDouble(getBitrateDisplay(max));
	}

	protected void calculateRegisterValue() {
		updateBitrateValue(getInput());
	}

	protected void calculateActualInput() {
		final IIssue issue = getIssue();
		if (issue != null && issue.getType() == SeverityType.Error) {
			// After an error issue, the actual value is computed from the item's default value
			// rather than from rejected input.
			updateBitrateValue(getItem().getDefaultValue());
		}

		final String actInput = valueToString(actualBR);
		setActualInput(actInput);
	}

	protected void updateBitrateValue(final double input) {
		// The search accepts only candidates whose distance from the input is below max, which is
		// used as the starting bound.
		final double minVariant = max;

		if ((optModulation != null) && !optModulation.isActive("Disable")) {
			calculateBitrateModulate(input, minVariant);

		} else {
			calculateBitrateNormal(input, minVariant);
		}

		// rounding to 3 decimal places
		final String strActual = getBitrateDisplay(rescalcFrequency);
		actualBR = Double.parseDouble(strActual);

		// Calculate Error
		errorBR = 100 * (actualBR - input) / input;
		strError = valueToString(errorBR);
	}

	protected double calculateBitrateNormal(final double input, final double minVariant) {
		double subVariant = minVariant;

		for (int i = 0; i <= BRR_MAX; i++) {
			for (int j = 0; j <= CKS_MAX; j++) {
				subVariant = calculateBitrateNormalPart(input, subVariant, i, j);
			}
		}
		return subVariant;
	}

	protected double calculateBitrateNormalPart(final double input, final double subVariant1, final int i, final int j) {
		double subVariant = subVariant1;
		for (int k = 0; k < baseClockValue.length; k++) {
			// bitrate = pclk / ((BRR + 1) * base * 2^(2 * CKS + 1)); with pclk 32000000, BRR 0,
			// CKS 0 and base 64, this gives exactly 250000.
			final double bitrate = pclk / ((i + 1) * baseClockValue[k] * Math.pow(2, 2 * j + 1));
			final double variant = Math.abs(input - bitrate);

			// Strict comparison means that on ties, the first combination found in loop order is
			// kept.
			if (variant < subVariant) {
				subVariant = variant;
				rescalcFrequency = bitrate;
				regBRR = i;
				regCKS = j;
				resS = baseClockValue[k];
			}
			// stop once the bitrate becomes negligibly small
			if (bitrate <= 0.001) {
				break;
			}
		}
		return subVariant;
	}

	protected double calculateBitrateModulate(final double input, final double minVariant) {
		double subVariant = minVariant;

		// for modulate
		for (int l = MDDR_MIN; l <= MDDR_MAX; l++) {
			for (int i = 0; i <= BRR_MAX; i++) {
				for (int j = 0; j <= CKS_MAX; j++) {
					subVariant = calculateBitrateModulePart(input, subVariant, l, i, j);
				}
			}
		}

		return subVariant;
	}

	protected double calculateBitrateModulePart(final double input, final double subVariant1, final int l, final int i, final int j) {
		double subVariant = subVariant1;
		for (int k = 0; k < baseClockValue.length; k++) {
			// A modulation factor of 256 / MDDR is applied on top of the normal divisor, so MDDR
			// 128 halves the bitrate and 255 lowers it only slightly.
			final double bitrate = pclk / (((i + 1) * baseClockValue[k] * Math.pow(2, 2 * j + 1)) * (256.0 / l));

			final double variant = Math.abs(input - bitrate);

			if (variant < subVariant) {
				subVariant = variant;
				rescalcFrequency = bitrate;
				regBRR = i;
				regCKS = j;
				resS = baseClockValue[k];

				regMDDR = l;
			}
			// stop once the bitrate becomes negligibly small
			if (bitrate <= 0.001) {
				break;
			}
		}
		return subVariant;
	}

	/**
	 * Convert value to string (rounding to 3 decimal places)
	 * The format of value is:
	 *     %.3f - rounding value with 3 decimal places
	 * @param actualValue value to convert
	 * @return value in string format
	 */
	protected String valueToString(final double actualValue) {
		// Locale.ENGLISH guarantees a dot as the decimal separator, so the text can be parsed back
		// with Double.parseDouble.
		final String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);

		// removeTrailingZero input value
		return removeTrailingZero(actualString);
	}

	// Values below 0.001 are shown as 0.001
	protected static String getBitrateDisplay(final double value) {
		double roundValue = value;
		// Clamping keeps very small values from being shown as 0.
		if (roundValue < 0.001) {
			roundValue = 0.001;
		}
		final String actualString = String.format(Locale.ENGLISH, "%.3f", roundValue);
		return removeTrailingZero(actualString);
	}

	protected static String removeTrailingZero(final String s) {
		// Without a dot the string is returned as is, so integer text such as "500000" keeps its
		// zeros; "500000.000" becomes "500000" and "1.500" becomes "1.5".
		if (s.indexOf('.') < 0) {
			return s;
		} else {
			// remove trailing 0
			return s.replaceAll("0*$", "").replaceAll("\\.$", "");
		}
	}
}
