/*
 * Validates a rising or falling signal time input for the IIC master. The check depends on which
 * peer options are active. With SMBus input, the item's own value is range-checked between "0" and
 * a mode-dependent maximum. Otherwise the item must parse as a number. When signal time is
 * enabled, the summed rise and fall times must also fit a limit derived from the transfer clock
 * and the operation mode. hasError also treats any stored issue as an error outside SMBus input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IICASignalTimeValueCalculator extends AbstractItemValueCalculator {
	protected IItem optBaudrateItem;
	protected IInputSocket inputClock;
	protected IOption optClockMode;
	protected IOption optOperationMode;
	protected IOption optRisingTime;
	protected IOption optFallingTime;
	protected IOption optSignalTime;
	protected IOption optInputMode;
	/**
	 * This is set by getMaxValue right before each SMBus-path range check, so it is only
	 * meaningful there.
	 */
	protected double maxValue;

	@Override
	protected void registerCalculateTriggers() {

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		inputClock = optionSource.getInputSocket(IP2Constants.INPUTSOCKET_CLOCK);
		optClockMode = optionSource.getOption(IP2Constants.CLOCKMODE);

		// The transfer clock option must exist among the peers, because its INPUT item is
		// dereferenced without a null check.
		optBaudrateItem = optionSource.getOption(IP2Constants.TRANSFERCLOCK).getItem(IP2Constants.INPUT);
		optRisingTime = optionSource.getOption(IP2Constants.RISINGTIME);
		optFallingTime = optionSource.getOption(IP2Constants.FALLINGTIME);

		registerCalculateTrigger(optBaudrateItem);
		registerCalculateTrigger(optRisingTime.getItem(IP2Constants.INPUT));
		registerCalculateTrigger(optFallingTime.getItem(IP2Constants.INPUT));

		optOperationMode = optionSource.getOption(IP2Constants.OPERATIONMODE);
		registerCalculateTrigger(optOperationMode);

		optSignalTime = optionSource.getOption(IP2Constants.SIGNALTIME);
		registerCalculateTrigger(optSignalTime);
		
		optInputMode = optionSource.getOption(IP2Constants.OPTION_INPUT_MODE);
		// The input mode option is optional, so it is registered only when present.
		if(optInputMode != null){
			registerCalculateTrigger(optInputMode);
		}

	}

	protected void calculateInput() {
		if(optInputMode != null && optInputMode.isActive(IP2Constants.ITEM_SMBUS_INPUT)) {
			getMaxValue();
			// The maximum is formatted to three decimals, rounded down, and passed with the lower
			// bound "0".
			calculateDoubleInput(getItem().getInput(), doubleToString(maxValue, RoundingMode.DOWN, 3),
					"0");
		}else {
			try{
				// This parse only proves that the item's own input is numeric. A failure sets
				// DoubleFormatIssue before any peer value is read.
				parseDoubleInput(getItem().getInput());
			}catch(Exception e){
				setIssue(new DoubleFormatIssue());
				return;
			}
			double tR = 0;
			double tF = 0;
			// With signal time disabled, no limit applies, so the issue is cleared.
			if(!optSignalTime.isActive(IP2Constants.ENABLE)){
				setIssue(null);
				return;
			}
			
			try {
				tR = parseDoubleInput(optRisingTime.getItem(IP2Constants.INPUT).getInput());
				tF = parseDoubleInput(optFallingTime.getItem(IP2Constants.INPUT).getInput());
			} catch(Exception e){
				// An unparsable rise, fall or baudrate input clears the issue here instead of
				// reporting it, which leaves format errors to the item that owns the value.
				setIssue(null);
				return;
			}
			
			double baudrateValue;
			try {
				baudrateValue = parseDoubleInput(optBaudrateItem.getInput());
			} catch(Exception e){
				setIssue(null);
				return;
			}
					
			// The limit is a constant divided by the baudrate: 530000 for standard, 480000 for
			// fast mode, and 500000 for any other mode. Example: in standard mode with a baudrate
			// of 100, the limit is 5300, so tR + tF = 6000 gives OutRangeIssue.
			if (optOperationMode.isActive(IP2Constants.STANDARD)) {
				if( 530000.0 / baudrateValue < (tR + tF)) {
					setIssue(new OutRangeIssue()); 
					return;
				}
			} else if(optOperationMode.isActive(IP2Constants.FASTMODE)) {
				if( 480000.0 / baudrateValue < (tR + tF)) {
					setIssue(new OutRangeIssue());
					return;
				}
			} else if( 500000.0 / baudrateValue < (tR + tF)) {
				setIssue(new OutRangeIssue()); 
				return;
			}
			setIssue(null);
		}
		return;
	}
	
	@Override
	public boolean hasError(){
		boolean result = super.hasError();
		// With SMBus input, the base result is used as it is. Otherwise any stored issue, of any
		// severity, counts as an error.
		if(optInputMode != null && optInputMode.isActive(IP2Constants.ITEM_SMBUS_INPUT)) {
			return result;
		}else {
			if(result || getIssue() != null){
				return true;
			}
			return false;
		}
	}
	
	
	protected void calculateActualInput() {
        // An empty actual input becomes "0". A null or any non-empty value, including "0", becomes
        // "".
        if(getActualInput() != null && getActualInput().isEmpty()){
            setActualInput("0");
        }else{
            setActualInput("");
        }
    }
	
	protected void calculateRegisterValue() {
	}
	
	private void getMaxValue() {
		// A rising-time item in standard mode gets a maximum of 1.0. A falling-time item in
		// standard mode, and every item in other modes, gets 0.3.
		if(optOperationMode.isActive(IP2Constants.STANDARD)){
			if(getItem().getOption().getId().equals(IP2Constants.RISINGTIME)){
				maxValue = 1.0d;
			} else {
				maxValue = 0.3d;
			}	
		} else {
			maxValue = 0.3d;
		}
	}
	

}
