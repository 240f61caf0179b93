/*
 * Derives the UARTA operating clock for an RL78 code-generation setting from four peer clock
 * sockets and two peer options. registerCalculateTriggers fills the fields and subscribes to all
 * six, so a change to any of them triggers recalculation. calculateInput and calculateActualInput
 * branch the same way on the Operation input and the clockSource id. The first sets issue markers
 * on the option items in effect, and the second publishes the resulting clock divided by 1000.0
 * and rounded half up to three decimals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class UartaClockCalculator extends AbstractItemValueCalculator {
    /**
     * These fields are assigned only in registerCalculateTriggers, so the calculate methods throw
     * NullPointerException if they run before it.
     */
    protected IOption optOperation;
    protected IOption optClockSource;
    protected IInputSocket inputfmxpClock;
    protected IInputSocket inputfihpClock;
    protected IInputSocket inputfimpClock;
    protected IInputSocket inputfsxlClock;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // Peers resolve sibling sockets and options by id, and those ids must match the ones the
        // other branches compare against.
        IAllocatableOptionSource opts = getItem().getOption().getPeers();

        this.inputfmxpClock = opts.getInputSocket("fmxp");
        this.registerCalculateTrigger(this.inputfmxpClock);

        this.inputfihpClock = opts.getInputSocket("fihp");
        this.registerCalculateTrigger(this.inputfihpClock);

        this.inputfimpClock = opts.getInputSocket("fimp");
        this.registerCalculateTrigger(this.inputfimpClock);

        this.inputfsxlClock = opts.getInputSocket("fsxl");
        this.registerCalculateTrigger(this.inputfsxlClock);

        optOperation = opts.getOption("Operation");
        optClockSource = opts.getOption("clockSource");

        this.registerCalculateTrigger(optOperation);
        this.registerCalculateTrigger(optClockSource);
    }

    /**
     * Sets the issue only on the item in effect, checked against the clock socket that feeds it.
     */
    protected void calculateInput() {
        String operation = optOperation.getSelection().getInput();
        String clockSource = optClockSource.getSelection().getId();

        if ("fsxl".equals(operation)) {
            optOperation.getSelection().getAdapter(IItemIssueChecker.class)
                    .setIssue(this.checkIssue(this.inputfsxlClock));
        } else if ("elcl".equals(operation)) {
            // The elcl path checks no socket and only clears the fsel7 issue.
            optOperation.getItem("fsel7").getAdapter(IItemIssueChecker.class).setIssue(null);
        } else {
            (optClockSource.getItem("fihp")
                    .getAdapter(IItemIssueChecker.class)).setIssue(null);
            (optClockSource.getItem("fmxp")
                    .getAdapter(IItemIssueChecker.class)).setIssue(null);
            (optClockSource.getItem("fimp")
                    .getAdapter(IItemIssueChecker.class)).setIssue(null);
            optOperation.getItem("fsel7").getAdapter(IItemIssueChecker.class).setIssue(null);

            if ("fmxp".equals(clockSource)) {
                optClockSource.getSelection().getAdapter(IItemIssueChecker.class)
                        .setIssue(this.checkIssue(this.inputfmxpClock));
            } else if ("fihp".equals(clockSource)) {
                optClockSource.getSelection().getAdapter(IItemIssueChecker.class)
                        .setIssue(this.checkIssue(this.inputfihpClock));
            } else {
                optClockSource.getSelection().getAdapter(IItemIssueChecker.class)
                        .setIssue(this.checkIssue(this.inputfimpClock));
            }
        }
    }

    protected void calculateRegisterValue() {
    }

    protected void calculateActualInput() {
        String operation = optOperation.getSelection().getInput();
        String clockSource = optClockSource.getSelection().getId();

        if ("fsxl".equals(operation)) {
            // The cast unboxes, so a null or non-Double socket value throws here.
            double inputValue = (Double) this.inputfsxlClock.getValue();
            // For example, 32768.0 becomes 32.768.
            this.setActualInput(doubleToString(inputValue / 1000.0, RoundingMode.HALF_UP, 3));
        } else if ("elcl".equals(operation)) {
            // A fixed value that reads no socket.
            this.setActualInput("32000");
        } else {
            double inputValue;
            if ("fmxp".equals(clockSource)) {
                inputValue = (Double) inputfmxpClock.getValue();
            } else if ("fihp".equals(clockSource)) {
                inputValue = (Double) inputfihpClock.getValue();
            } else {
                inputValue = (Double) inputfimpClock.getValue();
            }
            // the operation selection holds the clock divider
            this.setActualInput(doubleToString(inputValue / (double) Integer.parseInt(operation) / 1000.0, RoundingMode.HALF_UP, 3));
        }
    }
}
