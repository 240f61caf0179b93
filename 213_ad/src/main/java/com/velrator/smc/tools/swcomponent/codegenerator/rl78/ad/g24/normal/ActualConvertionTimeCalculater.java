/*
 * Calculates the conversion-time display for a conversion-time item. It divides the item's numeric
 * value by the fCLK socket value scaled down by one million, and shows zero when the clock is zero
 * or its selected input is not effective. It re-runs when the trigger mode, the conversion-time
 * mode or the clock changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class ActualConvertionTimeCalculater extends AbstractItemValueCalculator{
	private IOption optTriggerMode;
	private IOption optConversionTimeMode;

	private IInputSocket clockSocket;
	private double clockValue;
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = this.getItem().getOption().getPeers();
		optTriggerMode = source.getOption("triggerMode");
		registerCalculateTrigger(optTriggerMode);

		optConversionTimeMode = source.getOption("conversionTimeMode");
		registerCalculateTrigger(optConversionTimeMode);

		this.clockSocket = source.getInputSocket("fCLK");
        // The socket value must be a Double, or the cast throws; it is read again on every
        // calculation.
        this.clockValue = ((Double)this.clockSocket.getValue()).doubleValue();
        registerCalculateTrigger(this.clockSocket);

        if(optTriggerMode == null || optConversionTimeMode == null )
        {
        	return;
        }
	}


	@Override
	protected void calculateInput() {

	}


	@Override
	protected void calculateRegisterValue() {

	}


	@Override
	protected void calculateActualInput() {
		// Divided by one million, so a socket value of 32000000 becomes 32.0.
		clockValue = ((Double)this.clockSocket.getValue()).doubleValue() / 1000000.0D;

	    boolean effect = false;
	    // The clock counts only when the socket has inputs and a selection, and the selected input
	    // reports effective.
	    if (!this.clockSocket.getInputs().isEmpty() && this.clockSocket.getSelection() != null)
	    {
	      effect = this.clockSocket
	        .getInput(this.clockSocket.getSelection()).getEffective();
	    }

	    double waitTime;
	    if ((this.clockValue != 0.0D) && (effect))
	    {
	      // The item value is parsed as a double, so a non-numeric value throws
	      // NumberFormatException. With 52 and a scaled clock of 32.0, waitTime is 1.625.
	      waitTime = Double.valueOf(this.getItem().getValue()).doubleValue() / this.clockValue;
	    }
	    else
	    {
	      waitTime = 0.0D;
	    }

	    String actualInput = "";
	    // The time is formatted with HALF_UP rounding and 5 as the precision argument, then put in
	    // place of "xxx".
	    actualInput = Messages.ADComposite_lblActualConversionTime.replace("xxx",
                doubleToString(waitTime, RoundingMode.HALF_UP, 5));

	    this.setActualInput(actualInput);
	}

}
