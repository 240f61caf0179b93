/*
 * Computes the displayed frequency of one clock-source item of a TRJ timer and flags problems with
 * the clock feeding the current selection. registerCalculateTriggers stores the item ID, looks up
 * the ClockSource option and three input sockets, and registers each as a trigger so that changes
 * rerun the calculation. calculateInput checks the sockets against the selected source.
 * calculateActualInput derives the item's own frequency from the matching socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class G24TRJClockValueCalculator extends AbstractItemValueCalculator
{

    /**
     * ID of the item this calculator serves; it picks the case in calculateActualInput, whichever
     * item is currently selected.
     */
    private String itemID;

    private IOption clockSource;
    /**
     * Holds the socket looked up under "fSL".
     */
    private IInputSocket fSXP_fSX;

    private IInputSocket fSXP_fIL;

    private IInputSocket fCLK;

    @Override
    protected void registerCalculateTriggers()
    {
        // Base triggers are registered before these are added.
        super.registerCalculateTriggers();
        itemID = getItem().getId();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        clockSource = source.getOption("ClockSource");
        registerCalculateTrigger(clockSource);
        fCLK = source.getInputSocket("CountingClock");
        registerCalculateTrigger(fCLK);
        fSXP_fIL = source.getInputSocket("fIL");
        registerCalculateTrigger(fSXP_fIL);
        fSXP_fSX = source.getInputSocket("fSL");
        registerCalculateTrigger(fSXP_fSX);
    }

    /**
     * <p>
     * Reports an issue when the clock feeding the selected clock source is not valid.
     * </p>
     */
    @Override
    protected void calculateInput()
    {
        // A null result from checkIssue means that socket has no issue.
        IIssue clockIssue = this.checkIssue(fCLK);
        IIssue sxIssue = this.checkIssue(fSXP_fSX);
        IIssue ilIssue = this.checkIssue(fSXP_fIL);
        // The && terms group before ||, so this branch runs when the selection is none of FCLK1,
        // FCLK2 and FCLK8, or when fCLK has no issue; only an fCLK-based selection with an fCLK
        // issue reaches the else.
        if (!clockSource.isActive("FCLK1")
                && !clockSource.isActive("FCLK2")
                && !clockSource.isActive("FCLK8")
                || clockIssue == null)
        {
            if (clockSource.isActive("FIL") && ilIssue != null)
            {
                InvalidClockSource InvalidFILIssue = new InvalidClockSource();
                InvalidFILIssue.setInput("fIL", G24Messages.fSXPClock);
                setIssue(InvalidFILIssue);
            }
            else if (clockSource.isActive("FSL") && sxIssue != null)
            {
                InvalidClockSource InvalidFILIssue = new InvalidClockSource();
                InvalidFILIssue.setInput("fSX", G24Messages.fSXPClock);
                setIssue(InvalidFILIssue);
            }
            else
            {
                // Clears any earlier issue when nothing is wrong.
                setIssue(null);
            }
        }
        else
        {
            InputDisabledIssue InvalidFCLKIssue = new InputDisabledIssue();
            InvalidFCLKIssue.setInput("fCLK", G24Messages.ClockPage);
            setIssue(InvalidFCLKIssue);
        }

    }

    @Override
    protected void calculateRegisterValue()
    {
    }

    /**
     * <p>
     * The actual input is the frequency of the clock this item stands for,
     * divided by 1000.
     * </p>
     */
    @Override
    protected void calculateActualInput()
    {
        double actualInput = 0.0;

        switch (itemID)
        {
            case "FCLK1":
                // Socket values are cast to Double; for FCLK8 with an fCLK value of 32000000 the
                // result is 4000000, which the division below turns into 4000.
                actualInput = (Double) this.fCLK.getValue();
                break;
            case "FCLK2":
                actualInput = (Double) this.fCLK.getValue() / 2;
                break;
            case "FCLK8":
                actualInput = (Double) this.fCLK.getValue() / 8;
                break;
            case "FIL":
                actualInput = (Double) this.fSXP_fIL.getValue();
                break;
            case "FSL":
                actualInput = (Double) this.fSXP_fSX.getValue();
                break;
            default:
                // Unknown item IDs show 0.
                actualInput = 0.0;
                break;
        }
        // doubleToString is given half-up rounding and a precision argument of 3.
        this.setActualInput(doubleToString(actualInput / 1000, RoundingMode.HALF_UP, 3));
    }

}
