/*
 * Derives the frequency of the selected timer clock source and reports when that source's input is
 * unusable. registerCalculateTriggers must run first: it caches the three clock input sockets and
 * the ClockSource option in fields, and registers each as a trigger. calculateInput and
 * getClockValue both read those fields. calculateInput picks an issue from the selection id, while
 * calculateActualInput maps the id to a frequency and scales it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculates the frequency of the selected clock source.
 */
public class G24ClockSourceCalculator extends AbstractItemValueCalculator {

    /** The option which set the clock source for the Pulse output modes */
    private IOption optClockSource;

    /** The dependency input: fCLK clock frequency */
    private IInputSocket fCLK;

    /** The dependency input: fIL clock frequency */
    private IInputSocket fIL;
    
    /** The dependency input: Subsystem clock */
    private IInputSocket fSL;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        final IAllocatableOptionSource source = getItem().getOption().getPeers();
        fCLK = source.getInputSocket("FCLK");
        registerCalculateTrigger(fCLK);
        fIL = source.getInputSocket("FIL");
        registerCalculateTrigger(fIL);
        fSL = source.getInputSocket("FSL");
        registerCalculateTrigger(fSL);
        optClockSource = source.getOption("ClockSource");
        registerCalculateTrigger(optClockSource);
    }

    @Override
    protected void calculateInput() {
        // Check dependency
        final String clkSelect = optClockSource.getSelection().getId();
        // The contains test matches FCLK1, FCLK2 and FCLK8 alike; any issue checkIssue reports for
        // fCLK becomes an input-disabled issue that points to the clock page.
        if (clkSelect.contains("FCLK") && (checkIssue(fCLK) != null)) {
            final InputDisabledIssue InvalidFCLKIssue = new InputDisabledIssue();
            InvalidFCLKIssue.setInput("fCLK", Messages.ClockPage);
            setIssue(InvalidFCLKIssue);
        } else if (clkSelect.equals("FIL") && (checkIssue(fIL) != null)) {
            // Problems with fIL and fSL use InvalidClockSourceIssue instead, and the fSL case is
            // reported under the name fSX to match the item that G24TRJ relabels.
            final InvalidClockSourceIssue issue = new InvalidClockSourceIssue();
            issue.setInput("fIL", "fSXP");
            setIssue(issue);
        } else if (clkSelect.equals("FSL") && (checkIssue(fSL) != null)) {
            final InvalidClockSourceIssue issue = new InvalidClockSourceIssue();
            issue.setInput("fSX", "fSXP");
            setIssue(issue);
        } else { // Do not find abnormal issue
            // Clearing the issue here removes one left by an earlier calculation once the selected
            // input is valid again.
            setIssue(null);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        // Not using
    }

    @Override
    protected void calculateActualInput() {
        // Divides the clock value by 1000 and rounds half up to three decimals; for example, FCLK8
        // with an fCLK of 32000 gives 4000, and 4000 / 1000 = 4.
        setActualInput(doubleToString(getClockValue() / 1000, RoundingMode.HALF_UP, 3));
    }

    /**
     * @return clock frequency
     */
    private double getClockValue() {
        final String clkSelect = optClockSource.getSelection().getId();
        switch (clkSelect) {
        // Socket values are cast to Double, and an id outside the five cases yields 0.
        case "FCLK1": return (Double) fCLK.getValue();
        case "FCLK2": return (Double) fCLK.getValue() / 2;
        case "FCLK8": return (Double) fCLK.getValue() / 8;
        case "FIL": return (Double) fIL.getValue();
        case "FSL": return (Double) fSL.getValue();
        default: return 0;
        }
    }
}
