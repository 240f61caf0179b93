/*
 * Shows the count clock left after the prescaler, divided by 1000, as a read-only actual value.
 * Changes to CountingClock, Operation or Prescaler on the allocatable trigger a recalculation.
 * Only calculateActualInput does any work: it divides the socket's clock value by the selected
 * Prescaler input and by 1e3, then rounds half-up to six decimals. The item has no input check and
 * no register value.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class TAUCountClockActualValueCalculator extends AbstractItemValueCalculator {
	private IOption optClockSource;
	private IOption optOperationClock;
	private IInputSocket inputClock;

    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        inputClock = optionSource.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);

        optOperationClock = optionSource.getOption("Operation");
        registerCalculateTrigger(optOperationClock);	
        
        optClockSource = optionSource.getOption("Prescaler");
        registerCalculateTrigger(optClockSource);        
    }

    @Override
    protected void calculateInput() {		
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {

        // Both the clock and the divisor are read fresh on each call, and the divisor comes from
        // parsing the selected Prescaler item's input text.
        double clock = (Double)inputClock.getValue();
        double divide = Double.parseDouble(optClockSource.getSelection().getInput());
		
        // For example, a clock value of 32000000 with divisor "4" gives 32000000 / 4 / 1e3 = 8000,
        // shown as "8000.000000".
        double actualInput = clock / divide / 1e3;
    	setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 6));
    }
}
