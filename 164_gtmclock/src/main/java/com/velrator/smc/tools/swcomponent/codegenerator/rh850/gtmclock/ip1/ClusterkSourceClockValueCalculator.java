/*
 * Computes an actual input frequency by dividing the CLK_UHSB input socket value by the integer
 * divider chosen in the item's own option. It also attaches issues found on that input socket to
 * the chosen selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class ClusterkSourceClockValueCalculator extends AbstractItemValueCalculator {
    /**
     * Set in registerCalculateTriggers, so the calculate methods rely on that running first.
     */
    private IInputSocket inputClock;

    @Override
    protected void registerCalculateTriggers() {
	super.registerCalculateTriggers();
	IAllocatableOptionSource source = getItem().getOption().getPeers();
	registerCalculateTrigger(getItem().getOption());
	inputClock = source.getInputSocket(IP1Constants.SOCKET_KEY);
	registerCalculateTrigger(inputClock);
    }

    @Override
    protected void calculateActualInput() {

	// The selection text must parse as an int, or Integer.parseInt throws NumberFormatException.
	// For example, an input of 80.0 with a divider of "2" yields 40.0, formatted as a frequency
	// string.
	int devide = Integer.parseInt(getItem().getOption().getSelection()
		.getInput());
	// The socket value must be a non-null Double for the cast and the unboxing to succeed.
	double clock = ((Double) inputClock.getValue()).doubleValue();
	// A zero divider skips setActualInput entirely.
	if (devide != 0) {
	    double actualInput = clock / devide;
	    setActualInput(GTMClockUtility.doubleToStringForFrequency(actualInput));
	}

    }

    @Override
    protected void calculateInput() {
	(getItem().getOption().getSelection()
		.getAdapter(IItemIssueChecker.class))
		.setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue() {

    }

}
