/*
 * Computes the I2C bit rate for the Bitrate free-value item from the CountingClock input.
 * calculateInput derives the allowed range from the clock and the mode, parses the user text
 * (decimal or 0x hex) and sets a format, out-of-range or range-information issue.
 * calculateRegisterValue searches eight clock dividers and every pair of 0..31 counts for the
 * in-range rate closest to the input, storing CKS, ICBRH, ICBRL and the rate reached.
 * calculateActualInput publishes "rate;error%" and notifies self listeners. The search reads min,
 * max and pclk, which updateBitrateRange sets during calculateInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1;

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

/**
 * This class includes the logics of Item node.
 * 
 * It calculates the actual value, input range, register value, input value and
 * issue according to user inputs.
 */
public class BitrateValueCalculatorI2C extends AbstractItemValueCalculator {
	protected IInputSocket inputPclk;
	protected IOption optModulation;
	protected double pclk;
	protected double min;
	protected double max;
	protected String strError;
	protected double actualBR;
	/**
	 * Holds the CountingClock value after updateBitrateRange. getMinError then overwrites it with
	 * the best transfer rate found, and updateBitrateValue copies it to actualBR.
	 */
	protected double frequency;
	protected int cksValue;
	protected int icbrHValue;
	protected int icbrLValue;
	/**
	 * Counts how many times the search accepted a closer candidate; zero means no rate fell within
	 * min..max.
	 */
	protected int count;
	protected String sMin;
	protected String sMax;
	protected double frequeValue;
	protected double inputBitrateValue;
	protected String optModeID;
	/**
	 * Remains false when the Mode selection is neither "I2C" nor "SMBS", or when the filter has no
	 * "Mode" option.
	 */
	protected boolean isI2C = false;
	protected String chanNo;
	private Set<IItemValueCalculatorListener> selfcalculatorListeners;
	/**
	 * Separates the achieved rate from the error percentage in the actual input string.
	 */
	private static final String STR_BITRATE_ERROR = ";";
	
	public String getBitrateError() {
		return strError;
	}

	public Double getFreqency() {
		return frequency;
	}
	
	public Integer getICBRLValue(){
		return icbrLValue;
	}
	
	public Integer getCksValue(){
		return cksValue;
	}
	
	public Integer getICBRHValue(){
		return icbrHValue;
	}
	
	public double getInputBitrateValue(){
		return inputBitrateValue;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		chanNo = source.getAllocatable().getChannel(ChannelLevel.Level0);
		inputPclk = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputPclk);
		
		// The mode is read only here, so isI2C reflects the filter as it was when triggers were
		// registered.
		AbstractFilter filter = (AbstractFilter)getItem().getOption().getPeers().getAllocatable().getAllocator().getContext().getFilter();
		for(FilterOption opt:filter.getOptions()){
			if(opt.getId().equals("Mode")){
				optModeID = opt.getSelection().getId();
				break;
			}
		}
		
		if("I2C".equals(optModeID)){
			isI2C = true;
		}else if("SMBS".equals(optModeID)){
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
		// When the current input was rejected with an error, the search reruns on the item's
		// default value so the shown rate is a valid one.
		if (issue != null
				&& issue.getType() == SeverityType.Error) {
			updateBitrateValue((double) getItem().getDefaultValue());
		}
		String actInput = valueToString(actualBR);
		// For example, actualBR 399.5 and an error of -0.125 give "399.5;-0.125".
		setActualInput(actInput + STR_BITRATE_ERROR + strError);
		
		// The set exists only after addSelfItemValueCalculatorListener has been called;
		// SDACNTFreCalculator registers a listener this way.
		if(selfcalculatorListeners == null){
			return ;
		}else{
			ItemValueCalculatorEvent event = new ItemValueCalculatorEvent(this);
			for(IItemValueCalculatorListener listener:selfcalculatorListeners){
				listener.actualInputChanged(event);
			}
		}

	}

	@Override
	protected void calculateInput() {
		
		// The range is recomputed first so that the checks below use the current clock.
		updateBitrateRange();
		
		IItem item = getItem();
		String stringInput = item.getInput().trim();
		double doubleInput = 0.0;
		
		try {
			// HEX format
			if (stringInput.startsWith("0x") ||stringInput.startsWith("0X")) {
				// Hex input is parsed as an integer, so "0x64" gives 100. Non-hex characters throw
				// NumberFormatException and lead to the format issue.
				doubleInput = Integer.parseInt(stringInput.substring(2), 16);
			}
			// Other format
			else {
				// Invalid character like a-z, A-Z...
				if (stringInput.matches(".*[a-z].*") || stringInput.matches(".*[A-Z].*")) {
					DoubleFormatIssue issue = new DoubleFormatIssue();
					setIssue(issue);
					return;
				}
				doubleInput = Double.parseDouble(stringInput);
			}
		} catch (NumberFormatException e) {
			DoubleFormatIssue issue = new DoubleFormatIssue();
			setIssue(issue);
			return;
		}
		
		// min exceeds max when the mode clamps push the lower bound above the upper one, for
		// example with a very low clock.
		if(min > max){
			setInvalidRangeIssue();
			return;
		}
		
		if ((doubleInput < min) || (max < doubleInput)) {
			OutRangeIssue issue = new OutRangeIssue();
			// setRange takes the maximum first and the minimum second.
			issue.setRange(sMax, sMin);
			setIssue(issue);

		} else {
			setInput(doubleInput);
			RangeInformation issue = new RangeInformation();
			issue.setRange(sMax,sMin);
			setIssue(issue);
		}
	}
	
	/**
	 * Reports the clock as invalid, using a different threshold text in I2C mode than in other
	 * modes.
	 */
	protected void setInvalidRangeIssue(){
		if(!isI2C){
			InvalidClkRangeIssue issue = new InvalidClkRangeIssue();
			issue.setClockRange(">0.016384", "PCLKB");
			setIssue(issue);
		}else{
			InvalidClkRangeIssue issue = new InvalidClkRangeIssue();
			issue.setClockRange(">0.001024", "PCLKB");
			setIssue(issue);
		}
	}
	/**
	 * Update the range of Bitrate
	 */
	protected void updateBitrateRange() {
		// A clock of zero falls back to the socket's default value.
		frequency = (Double)inputPclk.getValue();
		if (Double.compare(frequency, 0.0) != 0) {
			pclk = frequency;
		} else {
			pclk = (Double)inputPclk.getDefaultValue();
		}
		
		// For example, pclk 32000000 gives min ≈ 3.887 and max ≈ 733.9. In I2C mode max exceeds
		// 100, so it is recomputed with 0.0006 (≈ 1509.4) and clamped to 400. In SMBus mode min is
		// raised to 10 and max is cut to 100.
		min = 1 / (8192 / (pclk / 1000) + 0.0013);
		max = 1 / (2 / (pclk / 1000) + 0.0013);
		
		if(isI2C){
			if( 100 < max ) {
				max = 1 / (2 / (pclk / 1000) + 0.0006);
			}
			if ( max > 400) {
				max = 400;
			}
			if (min < 1) {
				min = 1 ;
			} 
		}else{
			if(min < 10){
				min = 10 ;
			}
			if( max > 100) {
				max = 100;
			}
		}
		
		// Values are rounded to three decimals and then parsed back from the formatted strings, so
		// min and max equal exactly the sMin and sMax shown in range messages.
		min = Math.round(min*1000) / 1000.0;
		max = Math.round(max*1000) / 1000.0;
		
		sMin = valueToString(min);
		sMax = valueToString(max);
		try {
			min = Double.parseDouble(sMin);
			max = Double.parseDouble(sMax);
		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Update the value of Bitrate
	 *
	 * @param input	the value user sets
	 */

	protected void updateBitrateValue(double input) {
		// The search covers 8 × 32 × 32 = 8192 candidates. Only j + k affects the rate, so many
		// pairs repeat, and the strict comparison in getMinError keeps the earliest candidate on a
		// tie.
		Double minError = Double.MAX_VALUE;
		count = 0;
		for (int i = 0; i <= 7; i++) {
			double clkdiv = pclk / Math.pow(2, i);
			for (int k = 0; k < 32; k++) {
				for (int j = 0; j < 32; j++) {
					minError = getMinError(input, minError, i, clkdiv, k, j);
				}
			}

		}
		// When no candidate is in range, all three register values are reset to zero instead of
		// keeping stale results.
		if (count == 0) {
			cksValue = 0;
			icbrHValue = 0;
			icbrLValue = 0;
		}
		
		inputBitrateValue = input;
		actualBR = frequency;
		// The error is a percentage of the input; for example, input 400 and achieved 399.5 give
		// -0.125.
		double errorBR = ((frequency - inputBitrateValue)*100)/inputBitrateValue;
		strError = valueToString(errorBR);
		
	}
	
	protected Double getMinError(
			Double target, Double minError, int i, double clkdiv, int k, int j) {
		double transferrate = 0.0;
		// Targets up to 100 use the 1.3e-6 term and faster targets use 0.6e-6, which matches the
		// 0.0013 and 0.0006 used in updateBitrateRange. For example, clkdiv 8000000 with j + k =
		// 18 gives 0.001 / (2.5e-6 + 0.6e-6) ≈ 322.6.
		if (target <= 100) {
			transferrate = (0.001) / (((j + k + 2) / clkdiv) + 1.3e-6);
		} else {
			transferrate = (0.001) / (((j + k + 2) / clkdiv) + 0.6e-6);
		}
		double error = Math.abs(transferrate - target.doubleValue());
		if (transferrate >= min && transferrate <= max && error < minError) {
			minError = error;
			cksValue = i;

			// The count sum is split between the high and low values, and an odd sum gives the
			// high value one more: 19 yields H = 10 and L = 9.
			int sum = j + k;
			if (sum % 2 == 0) {
				icbrHValue = icbrLValue = sum / 2;
			} else {
				icbrHValue = (sum + 1) / 2;
				icbrLValue = (sum - icbrHValue);
			}
			frequency = transferrate;
			count++;
		}
		return minError;
	}
	
	protected String valueToString(double actualValue) {
		// The English locale forces '.' as the decimal separator, which removeTrailingZero and
		// Double.parseDouble rely on.
		String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		return removeTrailingZero(actualString);
	}
	
	protected static String removeTrailingZero(String s) {
		// Strings without '.' are returned unchanged. Otherwise trailing zeros are stripped and
		// then a bare trailing point: "3.500" becomes "3.5" and "3.000" becomes "3".
		return (s.indexOf('.') < 0) ? s : s.replaceAll("0*$","").replaceAll("\\.$", "");
	}

	public void addSelfItemValueCalculatorListener(IItemValueCalculatorListener listener) {
		// The set is created lazily, and a listener that is already present is not added twice.
		if(selfcalculatorListeners == null){
			selfcalculatorListeners = new HashSet<IItemValueCalculatorListener>();
		}
		
		selfcalculatorListeners.add(listener);
		
	}
}
