/*
 * Computes the delay-time item on top of the inherited calculator by first setting the field min
 * from the selected phase, the MSPI clock and the entered baud rate. Changes to any of those three
 * inputs re-run the calculation. The register value is the input truncated to an int, and no
 * actual input is derived.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MSPIDelayTimeCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CMSPIDelayTimeCalculator extends MSPIDelayTimeCalculator {
    private IInputSocket inputClock;

    /**
     * The clock socket, the phase option and the baudrate item are registered as triggers because
     * calculateInput reads each of them.
     */
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource allocator = getItem().getOption().getPeers();
        inputClock = allocator.getInputSocket("MSPIclock");
        registerCalculateTrigger(inputClock);
        IOption optionphase = allocator.getOption("phase");
        registerCalculateTrigger(optionphase);
        IItem frameCountItem = allocator.getOption("baudrate").getItem("baudrate");
        registerCalculateTrigger(frameCountItem);
    }

    protected void calculateInput() {
        IAllocatableOptionSource allocator = getItem().getOption().getPeers();
        // The socket is looked up again here so this method does not depend on the field set
        // during trigger registration.
        inputClock = allocator.getInputSocket("MSPIclock");
        double clockFrequency = (Double) inputClock.getValue();
        double baudrate = parseDoubleInput(allocator.getOption("baudrate").getItem("baudrate").getInput());

        IOption optionselection = allocator.getOption("phase");
        if (optionselection.getSelection().getId().equals("shiftoddedges")) {
            min = 1;
        } else {
            // For example, a clock value of 80000000 with a baud rate of 10000 gives 80000000 /
            // 10000 / 2000 = 4. The cast truncates toward zero.
            min = (int) (clockFrequency / baudrate / 2000);
        }

        // min is assigned before the superclass calculation runs, so that calculation uses the
        // value chosen here.
        super.calculateInput();
    }

    protected void calculateActualInput() {
    }

    protected void calculateRegisterValue() {
        setRegisterValue((int) getInput());
    }
}
