/*
 * Derives the divided input clock shown for this item from the Double on the counting-clock input
 * socket and the number in the prescaler selection, scaled down by 1000 and rounded half-up to
 * three decimals. Trigger registration looks up the prescaler option, the input socket and the
 * operation-clock option among the item's peers, so a change in any of them recalculates.
 * calculateInput puts the check result for the input socket on the issue checker of the
 * operation-clock selection.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Actual value of the divided input clock.
 */
public class ClockactualvalueCalculator extends AbstractItemValueCalculator
{
    private IInputSocket inputClock;
    private IOption clockDivision;
    private IOption clockCK ;

    public ClockactualvalueCalculator()
    {
        super();
    }

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        //get independent clock selection option
        clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
        registerCalculateTrigger(clockDivision);
        //get clock input
        inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_IPERI1CLOCK);
        registerCalculateTrigger(inputClock);
        //get operation clock option
        clockCK = source.getOption(IP1Constants.OPTION_OPERATION);
        registerCalculateTrigger(clockCK);
    }

    @Override
    protected void calculateInput()
    {
        //set whether the connection is valid
        IItemIssueChecker checker = clockCK.getSelection().getAdapter(IItemIssueChecker.class);
        checker.setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue()
    {
    }


    @Override
    protected void calculateActualInput()
    {
        //get clock value
        double clock = ((Double) inputClock.getValue()).doubleValue();
        // The selection's input text must parse as a number, such as "4".
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());
        // Example: an input of 20000 with a selection of "4" gives 20000 / 4 / 1000 = 5, written
        // with three decimals.
        double actualInput = (clock / devide) / 1000;
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
    }
}
