/*
 * Computes the display text for the actual A/D conversion time of a conversionTime item.
 * registerCalculateTriggers looks up the conversionTimeMode option and the fCLK input socket from
 * the item's peers and registers both as triggers. calculateActualInput then divides the item's
 * value by fCLK scaled to MHz and writes the result into the label message. Input and register
 * values are not computed here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ActualConvertionTimeCalculater extends AbstractItemValueCalculator{

	private IOption optConversionTimeMode;

	private IInputSocket clockSocket;
	
	private double clockValue;
	
	@Override
	protected void registerCalculateTriggers() {
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		optConversionTimeMode = source.getOption("conversionTimeMode");
		registerCalculateTrigger(optConversionTimeMode);

		clockSocket = source.getInputSocket("fCLK");
		// The raw socket value stored here is overwritten with the scaled value each time
		// calculateActualInput runs.
		clockValue = (double)clockSocket.getValue();
		
		
		registerCalculateTrigger(clockSocket);
		
		if (optConversionTimeMode == null) {
			return;
		}
	}

	@Override
	protected void calculateInput() {
		// NO Operation
	}

	@Override
	protected void calculateRegisterValue() {
		// NO Operation
	}

	@Override
	protected void calculateActualInput() {
		// Scales the socket value by 1/1,000,000; for example, 16000000 becomes 16.0.
		clockValue = (double) clockSocket.getValue()/1000000d;
		
		boolean effect = false;
		// The clock counts only when the socket has inputs and a selection, and the input for that
		// selection is effective.
		if(!clockSocket.getInputs().isEmpty() && clockSocket.getSelection() != null){
			effect = clockSocket.getInput(clockSocket.getSelection()).getEffective();
		}
		
		double waitTime;
		// A zero or inactive clock shows 0 instead of dividing by zero. For example, an item value
		// of 64 at 16.0 gives 4.0.
		if(clockValue != 0 && effect){
			waitTime = getItem().getValue() / clockValue;
		}else{
			waitTime = 0.0;
		}
		
		String actualInput = "";
		// The xxx placeholder in the message is replaced by waitTime, rounded half-up to 5 places
		// by doubleToString.
		actualInput = Messages.ADComposite_lblActualConversionTime.replace("xxx", doubleToString(waitTime,RoundingMode.HALF_UP,5));
		setActualInput(actualInput);
	}

}
