/*
 * Divides the CLK_UHSB input clock by the value chosen in the peer SOURCE_DIVIDER option. It shows
 * the result as the item's actual input and also writes it to the CLS_CLK0 output socket. Both the
 * divider option and the input socket are triggers, so changing either recomputes the value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SourceClockValueCalculator extends AbstractItemValueCalculator {
    /**
     * All three fields are filled in registerCalculateTriggers, which must run before any
     * calculate method.
     */
    private IOption clockDivision;
    private IInputSocket inputClock;
    private IOutputSocket clsClkFrequency;

    @Override
    protected void registerCalculateTriggers() {
	super.registerCalculateTriggers();
	IAllocatableOptionSource source = getItem().getOption().getPeers();
	clockDivision = source.getOption(IP1Constants.SOURCE_DIVIDER);
	registerCalculateTrigger(clockDivision);
	inputClock = source.getInputSocket(IP1Constants.SOCKET_KEY);
	registerCalculateTrigger(inputClock);
	clsClkFrequency = source.getOutputSocket(IP1Constants.CLS_CLK0);
    }

    @Override
    protected void calculateActualInput() {

	// The divider is parsed as a double with no zero check, so a divider of 0 gives Infinity, or
	// NaN when the clock is also 0. For example, 160.0 divided by "2" gives 80.0.
	double devide = Double.parseDouble(clockDivision.getSelection()
		.getInput());
	double clock = ((Double) inputClock.getValue()).doubleValue();

	double actualInput = clock / devide;
	setActualInput(GTMClockUtility.doubleToStringForFrequency(actualInput));
	// The raw double goes to the output socket, while the actual input receives the formatted
	// string.
	clsClkFrequency.setValue(actualInput);

    }

    /**
     * Issues found on the input socket are attached to the divider's current selection.
     */
    @Override
    protected void calculateInput() {
	(clockDivision.getSelection().getAdapter(
		IItemIssueChecker.class)).setIssue(checkIssue(inputClock));
    }

    @Override
    protected void calculateRegisterValue() {

    }

}
