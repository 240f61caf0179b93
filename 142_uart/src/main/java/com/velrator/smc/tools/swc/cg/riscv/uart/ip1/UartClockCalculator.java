/*
 * Shows the divided counting clock for an item and passes clock problems on. calculateInput copies
 * the clock socket's issue onto the selected "Prescaler" item. calculateActualInput shows clock /
 * prescaler / 1000 to three decimals, or 0 while the socket has an issue.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class UartClockCalculator extends AbstractItemValueCalculator {

    protected IInputSocket inputClock;

    protected IOption optDivision;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();
        IOption optClock = source.getOption("Operation");
        registerCalculateTrigger(optClock);

        optDivision = source.getOption("Prescaler");
        registerCalculateTrigger(optDivision);

        inputClock = source.getInputSocket("CountingClock");
        registerCalculateTrigger(inputClock);

    }

    @Override
    protected void calculateInput() {
        // The issue is stored on the selected prescaler item rather than on this item, and a null
        // result from checkIssue is passed through as is.
        optDivision.getSelection().getAdapter(IItemIssueChecker.class)
                .setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        // The cast and the parse run before the issue check, so the socket value must be a Double
        // even when an issue exists.
        double clock = (Double) inputClock.getValue();
        double divide = Double.parseDouble(optDivision.getSelection().getInput());
        double actualInput = 0;
        if (checkIssue(inputClock) == null) {
            // Example: a clock of 32000000 with prescaler input "4" shows "8000".
            actualInput = (clock / divide / 1000);
        }
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }
}
