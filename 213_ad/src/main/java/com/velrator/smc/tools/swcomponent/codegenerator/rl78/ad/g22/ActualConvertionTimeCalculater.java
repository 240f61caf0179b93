/*
 * Shows an item's conversion time as the item value divided by the fCLK input in MHz, formatted
 * into a message. A change to triggerMode, conversionTimeMode or fCLK triggers a new calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculates actual conversion time of AD hardware for RL78/G22 project.
 */
public class ActualConvertionTimeCalculater extends AbstractItemValueCalculator {

	private IInputSocket clockSocket;
	private double clockValue;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		IOption optTriggerMode = source.getOption("triggerMode");
		registerCalculateTrigger(optTriggerMode);
		IOption optConversionTimeMode = source
				.getOption("conversionTimeMode");
		registerCalculateTrigger(optConversionTimeMode);
		clockSocket = source.getInputSocket("fCLK");
		clockValue=(double) clockSocket.getValue();
		registerCalculateTrigger(clockSocket);
	}

	@Override
	protected void calculateInput() {

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		
		// Dividing by 1000000 turns a socket value of 20000000 into 20.0.
		clockValue=(double) clockSocket.getValue()/1000000;
		
		boolean effect = false;

		// The clock counts only when the socket has inputs and a selection, and that selected
		// input is effective; otherwise the time stays 0.
		if ((!clockSocket.getInputs().isEmpty())&&( null != clockSocket.getSelection())) {
			effect = clockSocket.getInput(clockSocket.getSelection()).getEffective();
		}

		double waitTime = 0;
		// This also keeps the division off zero. For example, an item value of 76 at 20.0 gives
		// 3.8, formatted with HALF_UP rounding and 5 passed as the digit setting.
		if ((0 != clockValue) && effect ) {
			waitTime = this.getItem().getValue()
					/ clockValue;
		}

		String actualInput = "";
		actualInput = Messages.ADComposite_lblActualConversionTime.replace(
				"xxx", doubleToString(waitTime, RoundingMode.HALF_UP, 5));
		setActualInput(actualInput);
	}

}
