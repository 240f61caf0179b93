/*
 * Shows the count clock frequency as the actual value of an item. It subscribes to the fCLK input
 * socket and to the operation clock and counting clock options, and recomputes from fCLK and the
 * selected division whenever any of them changes. Only the actual-input step does work; the input
 * and register steps are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/** 
 * Calculates the actual count clock value (fCLK divided by the clock division, in kHz).
 */
public class CountClockActualValueCalculator extends AbstractItemValueCalculator {

    private IOption operationClock;

    private IOption clockDivision;
    
    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionPeer = getItem().getOption()
                .getPeers();
        inputClock = optionPeer.getInputSocket(
                IP2Constants.INPUTSOCKET_FCLK);
        this.registerCalculateTrigger(inputClock);
        operationClock = optionPeer.getOption(
                IP2Constants.OPTION_OPERATION_CLOCK);
        this.registerCalculateTrigger(operationClock);
        clockDivision = optionPeer.getOption(
                IP2Constants.OPTION_COUNTING_CLOCK);
        this.registerCalculateTrigger(clockDivision);
    }

    @Override
    protected void calculateInput() {

    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
    	
    	double fclk 	  = (Double)  inputClock.getValue();
    	// The division comes from the input text of the selected clock source item, so that text
    	// must parse as a number.
    	double divide = Double.parseDouble(clockDivision.getSelection().getInput());
    	
    	// Example: fCLK 32000000 with division 8 gives 32000000 / 8 / 1000 = 4000, formatted half
    	// up to three places as 4000.000.
    	double actualValue = fclk / divide / 1000;
    	
    	this.setActualInput(doubleToString(actualValue, RoundingMode.HALF_UP, 3));
    }
}
