package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.MSPIMasterUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * MSPI Delay Time Calculator class
 */
public class MSPIDelayTimeCalculator extends AbstractItemValueCalculator {
	/** minRange */
	protected int min = 1;

	/** maxRange */
	protected int max = 4095;

	/** Baudrate item */
	protected IItem itmBaudrate;
	
	/** MSPI clock value socket (main) */
	private IInputSocket inputClock;
	
	/** MSPI phase option */
	private IOption optDataPhase;

	/**
	 * The minimum depends on the clock, the phase and the baudrate, so a change to any of them
	 * recalculates this item.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource checkif = getItem().getOption().getPeers();
		
		inputClock = checkif.getInputSocket("MSPIclock");
		optDataPhase = checkif.getOption("phase");
		itmBaudrate = checkif.getOption("baudrate").getItem("baudrate");
		
		registerCalculateTrigger(inputClock);
		registerCalculateTrigger(optDataPhase);
		registerCalculateTrigger(itmBaudrate);
	}

	@Override
	protected void calculateInput() {
		// When Input is changed, update the Min value to calculate the min in terms of main clock
		calculateMinValue();
				
		IItem item = getItem();
		String stringInput = item.getInput().trim();
		int inputValue;

		try {
			inputValue = parseIntInput(stringInput);
		} catch (Exception e) {
			setIssue(new IntegerFormatIssue());
			return;
		}

		// Check the range of input.
		if (inputValue < min || inputValue > max) {
			OutRangeIssue issue = new OutRangeIssue();
			// setRange takes the maximum first and the minimum second.
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		} else {
			setInput(inputValue);
			RangeInformation issue = new RangeInformation();
			issue.setRange(String.valueOf(max), String.valueOf(min));
			setIssue(issue);
		}
	}

	@Override
	protected void calculateActualInput() {
	}
	
	
	/**
	 * This method is used to update Min value when the clock value
	 * and main clock and related options changed
	 */
	protected void calculateMinValue() {
		
		// This assumes the clock socket holds a Double. Any other type fails the cast.
		double mspiClk = (Double) inputClock.getValue();
		double baudrateValue = 0.0f;
		
		// Get Baudrate
		try{
			baudrateValue = parseDoubleInput(itmBaudrate.getInput());
		}catch (NumberFormatException e) {
			// When the baudrate cannot be parsed, the lower bound falls back to 1.
			min = 1;
			MSPIMasterUtility.logException(e);
			return;
		}

		// Calculate the min
		if(optDataPhase.getSelection().getId().equals("shiftoddedges")){
			// With odd-edge shifting the lower bound does not depend on clock or baudrate.
			min = 1;
		}else{
			// The result is truncated toward zero. For example, 40000000 / 5000 / 2000 gives 4,
			// and any ratio below 2000 gives 0.
			min = (int) (mspiClk / baudrateValue / 2000);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// The register takes the input unchanged.
		setRegisterValue((int)getInput());
	}
}
