/*
 * Shows the actual A/D conversion time for a conversion-time item. registerCalculateTriggers
 * registers the trigger mode, the conversion time mode and the fCLK socket, so a change to any of
 * them causes a recalculation. calculateActualInput divides the item's value by fCLK in MHz,
 * rounds the result half-up to 5 places and inserts it into the message's "xxx" slot.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ActualConvertionTimeCalculater extends AbstractItemValueCalculator {
	private IOption optTriggerMode;
	private IOption optConversionTimeMode;
	private IInputSocket clockSocket;
	/**
	 * calculateActualInput overwrites this value with fCLK in MHz each time it runs.
	 */
	private double clockValue;

	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		optTriggerMode = source.getOption("triggerMode");
		registerCalculateTrigger(optTriggerMode);

		optConversionTimeMode = source.getOption("conversionTimeMode");
		registerCalculateTrigger(optConversionTimeMode);

		clockSocket = source.getInputSocket("fCLK");
		// At registration time the stored value is the raw socket value in Hz.
		clockValue = (Double) clockSocket.getValue();
		registerCalculateTrigger(clockSocket);
		
		if ((optTriggerMode == null) || (optConversionTimeMode == null))
			return;

	}

	protected void calculateInput() {

	}

	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		// Converts Hz to MHz: 32000000 Hz gives 32. An item value of 32 then shows 1.
		clockValue = (Double) clockSocket.getValue() / 1000000;
	
		boolean effect = false;
		// The clock counts only when the socket has inputs, has a selection, and the selected
		// input is marked effective; in every other case effect stays false.
		if((!clockSocket.getInputs().isEmpty()) && (clockSocket.getSelection() != null))
		{
			effect = clockSocket.getInput(clockSocket.getSelection()).getEffective();
		}
		
		double waitTime = 0;
		// A zero or ineffective clock shows 0 instead of dividing.
		if ((clockValue != 0) && (effect==true))
			waitTime = (getItem().getValue() / clockValue);
		
		String actualInput = "";
		actualInput = Messages.ADComposite_lblActualConversionTime.replace("xxx", doubleToString(waitTime,
				RoundingMode.HALF_UP, 5));

		setActualInput(actualInput);
	}

}
