/*
 * Validates a bitrate entry against the range that the counting clock allows, then searches
 * clock-divider and high/low count settings for the rate closest to it. calculateInput reads the
 * clock, derives min and max, and parses and range-checks the text. calculateRegisterValue runs
 * the search on the accepted input, filling cksValue, icbrHValue, icbrLValue and the achieved
 * frequency. calculateActualInput reports the achieved rate and percent deviation, then notifies
 * its own listeners, which read those fields through the getters. The search uses the pclk, min
 * and max left by the latest updateBitrateRange, so calculateInput must run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1b;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class BitrateValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputPclk;
	protected IOption optModulation;
	protected double pclk;
	protected double min;
	protected double max;
	protected String strError;
	protected double actualBR;
	protected double frequency;
	protected int cksValue;
	protected int icbrHValue;
	protected int icbrLValue;
	protected int count;
	protected String sMin;
	protected String sMax;
	protected double frequeValue;
	protected double inputBitrateValue;
    protected String optModeID;
	protected String chanNo;
	protected boolean isI2C = false;
	/**
	 * Created on the first addSelfItemValueCalculatorListener call; until then it stays null and
	 * notification is skipped.
	 */
	private Set<IItemValueCalculatorListener> selfcalculatorListeners;

	public String getBitrateError() {
		return strError;
	}

	public Double getFreqency() {
		return frequency;
	}

	public Integer getICBRLValue() {
		return icbrLValue;
	}

	public Integer getCksValue() {
		return cksValue;
	}

	public Integer getICBRHValue() {
		return icbrHValue;
	}

	public double getinputBitrateValue() {
		return inputBitrateValue;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource source = getItem().getOption().getPeers();

		chanNo = source.getAllocatable().getChannel(ChannelLevel.Level0);

		inputPclk = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputPclk);

		AbstractFilter filter = (AbstractFilter) source.getAllocatable().getAllocator().getContext().getFilter();
		// Takes the selection of the first filter option with id Mode. If no option matches, or
		// the selection is neither I2CMode nor SMBusMode, isI2C keeps its prior value, which
		// starts as false.
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				optModeID = opt.getSelection().getId();
				break;
			}
		}

		if ("I2CMode".equals(optModeID)) {
			isI2C = true;
		} else if ("SMBusMode".equals(optModeID)) {
			isI2C = false;
		}
	}

	@Override
	protected void calculateRegisterValue() {
        updateBitrateValue(getInput());
	}

	@Override
	protected void calculateActualInput() {
		IIssue issue = getIssue();
		// When the current issue is an error, the search is rerun on the item's default value, so
		// the reported rate and deviation describe that default instead of a rejected entry.
		if (issue != null && issue.getType() == SeverityType.Error) {
			updateBitrateValue(getItem().getDefaultValue());
		}
		String actInput = valueToString(actualBR);
		// The actual input holds both numbers separated by a semicolon, e.g. "98.765;-1.235".
		setActualInput(actInput + ";" + strError);

		if (selfcalculatorListeners == null) {
        	return;
        }
		// Listeners such as ReferenceClockCalculator run after setActualInput, so they read the
		// divider chosen by this calculation.
		ItemValueCalculatorEvent event = new ItemValueCalculatorEvent(this);
		for (IItemValueCalculatorListener listener: selfcalculatorListeners) {
			listener.actualInputChanged(event);
		}
	}

	@Override
	protected void calculateInput() {
		updateBitrateRange();

		// Clamping can push min above max. For example, in SMBus mode min is raised to 10 while a
		// slow clock leaves max under 10. The entry is then not parsed, and a clock-range error is
		// set instead.
		if (min > max) {
			InvalidClkRangeIssue issue = new InvalidClkRangeIssue();
			issue.setClockRange("PCLKB", ">" +valueToString(0.02));
			setIssue(issue);
			return;
		}

		IItem item = getItem();
        String stringInput = item.getInput().trim();

        double doubleInput;

			try {
				// Hex text is parsed as an integer. Decimal text containing any letter is rejected
				// first, which keeps forms such as "1e2", "NaN" or "Infinity" out of
				// Double.parseDouble.
				if (stringInput.startsWith("0x") || stringInput.startsWith("0X")) {
					doubleInput = Integer.parseInt(stringInput.substring(2), 16);
				} else {
					if (stringInput.matches(".*[a-z].*") || stringInput.matches(".*[A-Z].*")) {
						DoubleFormatIssue issue = new DoubleFormatIssue();
						setIssue(issue);
						return;
					} else {
						doubleInput = Double.parseDouble(stringInput);
					}
				}
			} catch (NumberFormatException e) {
				DoubleFormatIssue issue = new DoubleFormatIssue();
				setIssue(issue);
				return;
			}

			// Both bounds are inclusive, and the range strings are passed upper bound first.
			if (doubleInput < min || max < doubleInput) {
				OutRangeIssue issue = new OutRangeIssue();
				issue.setRange(sMax, sMin);
				setIssue(issue);
				return;
			}

			// Only an in-range value is stored, and it comes with a RangeInformation issue that
			// carries the allowed range.
			setInput(doubleInput);
			RangeInformation issue = new RangeInformation();
			issue.setRange(sMax, sMin);
			setIssue(issue);

	}

	protected void updateBitrateRange() {
		// A zero socket value falls back to the socket's default clock. The frequency field is
		// used here as scratch and is later overwritten by the search.
		frequency = (Double) inputPclk.getValue();
		if (Double.compare(frequency, 0.0) != 0) {
            pclk = frequency;
		} else {
			pclk = (Double) inputPclk.getDefaultValue();
		}
		// min and max are the rates of the slowest and fastest grid points in getMinError,
		// multiplied through by 1000. Here 8192 = 64 × 2^7 is the largest (j+k+2)·2^i and 2 is the
		// smallest. For pclk 32000000, min is about 3.8865 and max about 733.94.
		min = 1 / ((8192 / (pclk / 1000)) + 0.0013);
		max = 1 / ((2 / (pclk / 1000)) + 0.0013);

		// I2C recomputes max with the smaller offset used for rates above 100, then caps it at
		// 400. SMBus clamps the range to 10..100. With pclk 32000000, I2C gives max 1509.4, capped
		// to 400, and SMBus gives 10..100.
		if (isI2C) {
			if (100 < max) {
				max = 1 / ((2 / (pclk / 1000)) + 0.0006);
			}
			if (max > 400) {
				max = 400;
			}
		} else {
			if (min < 10) {
				min = 10;
			}
			if (max > 100) {
				max = 100;
			}
		}

		// Rounded to three decimals so the bounds equal the text valueToString prints, e.g. 3.8865
		// becomes 3.887.
		min = Math.round(min * 1000.0) / 1000.0;
		max = Math.round(max * 1000.0) / 1000.0;

		sMin = valueToString(min);
		sMax = valueToString(max);
	}

	protected void updateBitrateValue(double value) {
		// Tries all 8 × 32 × 32 combinations of divider exponent i and counts k and j. count
		// records how many times a closer in-range rate was found.
		Double minError = Double.MAX_VALUE;
		count = 0;
		for (int i = 0; i <= 7; i++) {
			double clkdiv = (pclk / (Math.pow(2, i)));
			for (int k = 0; k < 32; k++) {
				for (int j = 0; j < 32; j++) {
					minError = getMinError(value, minError, i, clkdiv, k, j);
				}
			}
		}

		// No combination fell inside min..max, so the register settings are zeroed.
		if (count == 0) {
			cksValue = 0;
			icbrHValue = 0;
			icbrLValue = 0;
		}

		inputBitrateValue = value;
		actualBR = frequency;
		// Deviation as a percent of the requested rate, e.g. a request of 100 and an achieved
		// 98.765 give -1.235.
		double errorBR = ((frequency - inputBitrateValue) * 100) / inputBitrateValue;

		strError = valueToString(errorBR);

	}

	protected Double getMinError(Double value, Double minError, int i, double clkdiv, int k, int j) {
		double transferrate;
		// The offset depends on the requested rate, not on the candidate. Requests up to 100 use
		// the larger offset, matching the min/max formulas.
		if (value <= 100) {
            transferrate = 0.001 / ((((j + k + 2) / clkdiv) + 0.0000013));
		} else {
            transferrate = 0.001 / ((((j + k + 2) / clkdiv) + 0.0000006));
		}

		double temp = Math.abs(transferrate - value);
		int iCBRH, iCBRL;
		// Strict < keeps the first best candidate, so ties go to the smallest i, then k, then j.
		if ((transferrate >= min) && (transferrate <= max) && (temp < minError)) {
			cksValue = i;

			// The total j + k is split into high and low counts, with high taking the extra one: 4
			// gives 2 and 2, and 5 gives 3 and 2. Only the sum affects the rate.
			if (((j + k) % 2) == 0) {
				iCBRH = ((j + k) / 2);
				iCBRL = ((j + k) / 2);
			} else {
				iCBRH = ((j + k + 1) / 2);
				iCBRL = (j + k - iCBRH);
			}

			icbrHValue = iCBRH;
			icbrLValue = iCBRL;
			frequency = transferrate;
			count++;
			minError = temp;
		}
		return minError;
	}

	protected String valueToString(double actualValue) {
		String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
        return removeTrailingZero(actualString);
    }

	/**
	 * Strips trailing zeros and then a bare dot: "3.500" becomes "3.5" and "4.000" becomes "4".
	 * Text without a dot is returned as is.
	 */
	protected static String removeTrailingZero(String s) {

        int dotPos = s.indexOf('.');
        if (dotPos < 0) {
            return s;
        }
        s = s.replaceAll("0*$", "");
        s = s.replaceAll("\\.$", "");

        return s;
    }

	public void addSelfItemValueCalculatorListener(IItemValueCalculatorListener listener) {
		if (selfcalculatorListeners == null) {
			selfcalculatorListeners = new HashSet<IItemValueCalculatorListener>();
        }
		selfcalculatorListeners.add(listener);
    }

}
