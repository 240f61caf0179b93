/*
 * Validates a 16-bit compare value typed by the user, stores it as the input and copies it
 * unchanged into the register value. It then shows that register value divided by the
 * CountingClock value. The clock socket from the peer options is registered as a trigger, so a
 * change of clock leads to a new calculation. inputClock is set only during trigger registration,
 * and calculateActualInput reads it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class RX671CmpTxtValueCalculator extends AbstractItemValueCalculator {

	private IInputSocket inputClock;
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputClock = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputClock);
	}
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		String stringInput = item.getInput().trim();
		int intInput;
		try {
			// Only a lowercase 0x prefix selects hex, so 0x1F gives 31. Text that is not a valid
			// int, including values beyond int range, becomes an IntegerFormatIssue.
			if (stringInput.startsWith("0x")){
				intInput = Integer.parseInt(stringInput.substring(2),16);
			}else{
				intInput = Integer.parseInt(stringInput);
			}
		} catch (NumberFormatException e) {
			IntegerFormatIssue issue = new IntegerFormatIssue();
			setIssue(issue);
			return;
		}
		int max = 65535;
		int min = 0;
		// Accepted range is 0 to 65535; for example 70000 is reported as out of range, and
		// setInput is never reached.
		if (intInput < min || intInput > max) {
			OutRangeIssue issue = new OutRangeIssue();
			issue.setRange(Integer.toString(max), Integer.toString(min));
			setIssue(issue);
			return;
		}
		setInput(intInput);
		RangeInformation issue = new RangeInformation();
		issue.setRange(Integer.toString(max), Integer.toString(min));
		this.setIssue(issue);
	}
	
	@Override
	protected void calculateRegisterValue() {
		int intInput = (int)getInput();
		setRegisterValue(intInput);
	}
	
	@Override
	protected void calculateActualInput() {
		double clock = (Double)inputClock.getValue();
		long registerValue = getRegisterValue();
		// With a register value of 1000 and a clock of 32.768, this gives about 30.52, which is
		// formatted as 31.
		double actualInput = registerValue/clock;
		setActualInput(actualInputToString(actualInput, 1.0));
	}
	
	private String actualInputToString(Double actualInput,Double unit){

		int scale = 0;
		// The only caller passes 1.0, so neither branch applies and scale stays 0, giving whole
		// numbers rounded half up.
		if (unit==1000){
			scale = 6;
		}else if (unit==1000000){
			scale = 3;
		}

		return doubleToString(actualInput, scale, RoundingMode.HALF_UP);
	}
	
	private String doubleToString(Double value, int scale,
			RoundingMode roundingMode) {
		// The default locale's number format is used, with grouping off so that 12345 prints
		// without separators.
		NumberFormat format = NumberFormat.getInstance();
		format.setRoundingMode(roundingMode);
		format.setMaximumFractionDigits(scale);
		format.setGroupingUsed(false);
		return format.format(value);
	}
}
