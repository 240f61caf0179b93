/*
 * Derives the NMI filter sampling clock from the NmiFilterClock input and the NmiFlt option. It
 * flags an input-disabled issue when a divided filter relies on an input clock that has an issue.
 * The socket and option are captured and registered as triggers in registerCalculateTriggers. The
 * other calculate methods dereference those fields, so that method must have run first.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.ui.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class NMIClockSourceCalculator extends AbstractItemValueCalculator {

    /**
     * Both fields stay null until registerCalculateTriggers assigns them.
     */
    private IInputSocket input;
    private IOption optNmiFilter;


    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        input = source.getInputSocket(IP1Constants.INPUTSOCKET_NMI_PCLKB);

        registerCalculateTrigger(input);

        optNmiFilter = source.getOption(IP1Constants.OPTION_NMI_FILTER);
        registerCalculateTrigger(optNmiFilter);
    }

    protected void calculateInput() {
        // A divided filter clock needs a valid input clock
        String clkSelect = optNmiFilter.getSelection().getId();

        // The input clock is checked only for a Div selection. NoFlt needs no clock, so any
        // earlier issue is cleared.
        if (clkSelect.contains("Div")) {
            IIssue samplingFreqIssue = checkIssue(input);
            if (samplingFreqIssue != null) {
                InputDisabledIssue inputDisableIssue = new InputDisabledIssue();
                // The reported issue directs the user to the PCLKB setting on the clock page.
                inputDisableIssue.setInput(Messages.pclkb, Messages.clockpage);
                setIssue(inputDisableIssue);
            } else {
                setIssue(null);
            }
        } else {
            setIssue(null);
        }
    }

    protected void calculateRegisterValue() {

    }

    protected void calculateActualInput() {
        // The divided clock is scaled down by 1,000,000 and formatted to three digits, rounding
        // HALF_UP. Example: an input of 32,000,000 with Div64 gives 500,000, then 0.5.
        setActualInput(doubleToString((getClockValue() / 1000000), RoundingMode.HALF_UP, 3));
    }

    private double getClockValue() {
        String clkSelect = optNmiFilter.getSelection().getId();

        // A selection matching no Div case, such as NoFlt, falls to the default and returns 0.
        switch (clkSelect) {
        default:
            break;

        case IP1Constants.ITEM_FILTER_PCLKB:
            // The cast to double makes this a floating-point division, so remainders are kept, for
            // example in the divide-by-64 case.
            return ((double) input.getValue()) / 1;
        case IP1Constants.ITEM_FILTER_PCLKB8:
            return ((double) input.getValue()) / 8;
        case IP1Constants.ITEM_FILTER_PCLKB32:
            return ((double) input.getValue()) / 32;
        case IP1Constants.ITEM_FILTER_PCLKB64:
            return ((double) input.getValue()) / 64;
        }
        return 0;
    }
}
