/*
 * Works out the counting-clock value shown for one clock-source item of the interval timer, and
 * decides which input-clock issue applies. Triggers are registered on the ClockSource option and
 * on the CountingClock, fIL and fSL sockets, so either method reruns when any of them changes.
 * calculateInput reports the issue of the socket behind the active selection. calculateActualInput
 * picks a socket by this item's own ID and not by the current selection. The register-value step
 * is left empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class TRJClockValueCalculator extends AbstractItemValueCalculator {

    /** Option that selects input clock source. */
    private IOption clockSource;

    /** Item ID of this item.*/
    private String itemID;

    private IInputSocket fCLK;

    private IInputSocket fIL;

    private IInputSocket fSL;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // The ID is cached here because calculateActualInput switches on it to choose the socket
        // and the divider.
        itemID = getItem().getId();

        IAllocatableOptionSource options = getItem().getOption().getPeers();

        clockSource = options.getOption("ClockSource");
        registerCalculateTrigger(clockSource);

        fCLK = options.getInputSocket("CountingClock");
        registerCalculateTrigger(fCLK);

        fIL = options.getInputSocket("fIL");
        registerCalculateTrigger(fIL);

        fSL = options.getInputSocket("fSL");
        registerCalculateTrigger(fSL);

    }

    @Override
    protected void calculateInput() {
        /* Get issue object for check if input clock is valid. */
        IIssue issueCLK = checkIssue(fCLK);
        IIssue issueFIL = checkIssue(fIL);
        IIssue issueFSL = checkIssue(fSL);

        // The three FCLK choices share one socket, so they share one issue. Any other selection
        // clears the issue.
        if (clockSource.isActive("FCLK1") || clockSource.isActive("FCLK2") || clockSource.isActive("FCLK8")) {
            setIssue(issueCLK);
        } else if (clockSource.isActive("FIL")) {
            setIssue(issueFIL);
        } else if (clockSource.isActive("FSL")) {
            setIssue(issueFSL);
        } else {
            setIssue(null);
        }
    }

    /**
     * Bypass calculation of register value.
     */
    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        double frequency = 0.0;

        // An ID outside the five cases falls to default and leaves the frequency at 0.0, so the
        // shown value becomes "0.000". Each cast expects the socket value to be a Double.
        switch (itemID) {
        case "FCLK1":
            frequency = ((Double) fCLK.getValue()).doubleValue();
            break;
        case "FCLK2":
            frequency = ((Double) fCLK.getValue()).doubleValue() / 2.0;
            break;
        case "FCLK8":
            frequency = ((Double) fCLK.getValue()).doubleValue() / 8.0;
            break;
        case "FIL":
            frequency = ((Double) fIL.getValue()).doubleValue();
            break;
        case "FSL":
            frequency = ((Double) fSL.getValue()).doubleValue();
            break;
        default:
            break;
        }

        // The frequency is divided by 1000 and rounded half-up to three places. For example, with
        // CountingClock at 32000000.0 and ID FCLK8, 32000000 / 8 / 1000 gives "4000.000".
        setActualInput(doubleToString(frequency / 1000.0, RoundingMode.HALF_UP, 3));
    }
}
