/*
 * Computes the text shown as the actual conversion time for a conversion-time item. On
 * registration it looks up the conversionTimeMode option and the fCLK input socket among the
 * item's peers and registers both as recalculation triggers. On each recalculation it divides the
 * item's value by the clock in MHz and inserts the result into a message template. Only the
 * actual-input step does work; input and register value are not computed here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * The Class ActualConvertionTimeCalculater.
 */
public class ActualConvertionTimeCalculater extends AbstractItemValueCalculator {

	private IOption optConversionTimeMode;
	private IInputSocket clockSocket;
	private double clockValue;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		this.optConversionTimeMode = source.getOption("conversionTimeMode");
		registerCalculateTrigger(optConversionTimeMode);

		this.clockSocket = source.getInputSocket("fCLK");
		this.clockValue = (Double)clockSocket.getValue();

		registerCalculateTrigger(clockSocket);
		if (this.optConversionTimeMode == null) {
			return;
		}

	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractValueCalculator#calculateInput()
	 */
	protected void calculateInput() {
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput() {
		// The socket holds Hz; dividing by one million gives MHz, so 16000000 becomes 16.
		this.clockValue = (Double)this.clockSocket.getValue() / 1000000.;
		boolean effect = false;
		// The clock counts only when a clock input is selected and that input is effective;
		// otherwise the time shown is 0.
		if ((!this.clockSocket.getInputs().isEmpty()) && (this.clockSocket.getSelection() != null)) {
			effect = this.clockSocket.getInput(this.clockSocket.getSelection()).getEffective();
		}
		double waitTime;
		if ((clockValue != 0) && effect) {
			waitTime = getItem().getValue() / clockValue;
		} else {
			waitTime = 0;
		}

		String actualInput = "";
		// Example: item value 48 with an effective 16 MHz clock gives 3, rounded half-up to five
		// decimal places and substituted for xxx.
		actualInput = Messages.ADComposite_lblActualConversionTime.replace("xxx", doubleToString(waitTime, RoundingMode.HALF_UP, 5));
		setActualInput(actualInput);
	}
}
