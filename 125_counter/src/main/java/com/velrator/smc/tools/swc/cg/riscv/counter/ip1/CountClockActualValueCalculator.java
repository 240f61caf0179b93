/*
 * Computes the displayed actual counting clock from the PCLKB input clock and the selected
 * ClockSource divider. The socket and the OperationClock and ClockSource options are looked up
 * among the item's peers and registered as triggers, so a change to any of them recomputes the
 * actual value. The input and register value steps do nothing.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class CountClockActualValueCalculator extends AbstractItemValueCalculator {
    private IOption operationClock;
    private IOption clockDivision;
    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        inputClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_PCLKB);
        registerCalculateTrigger(inputClock);

        operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
        registerCalculateTrigger(operationClock);

        clockDivision = optionSource.getOption(IP1Constants.OPTION_COUNTING_CLOCK);
        registerCalculateTrigger(clockDivision);
    }

    protected void calculateInput() {

    }

    protected void calculateRegisterValue() {

    }


    @Override
    protected void calculateActualInput() {
        // The divider is parsed from the selection's input text, e.g. clock 32000 with divider 4
        // gives 32000 / 4 / 1000 = 8, passed on with half-up rounding and 3 digits.
        double clock = (Double) inputClock.getValue();
        double divide = Double.parseDouble(clockDivision.getSelection().getInput());
        double actualInput = clock / divide / 1000;
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }

}
