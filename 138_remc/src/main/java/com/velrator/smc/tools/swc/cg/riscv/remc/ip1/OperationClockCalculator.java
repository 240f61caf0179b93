/*
 * Sets or clears an issue on the operation clock item according to the REMCLCLK_REMCSCLK input
 * socket. registerCalculateTriggers looks up the socket and the ClkSel option and registers them,
 * so a change to either recalculates the item. It must run before calculateInput. No register or
 * actual value is produced.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputDisabledIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This calculator is to give warning if selected clock source is disabled.
 */
public class OperationClockCalculator extends AbstractItemValueCalculator {
    protected IOption optcmbClkSel;
    private IInputSocket inputClock;
    private IInputSocket REMCLCLK_REMCSCLK;

    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // The socket and the option are looked up through the peers of the item's own option.
        IAllocatableOptionSource pageAssist = getItem().getOption().getPeers();

        // Register Adp inputs
        inputClock = pageAssist.getInputSocket(IP1Constants.ITM_REMCLCLK_REMCSCLK);
        registerCalculateTrigger(inputClock);

        optcmbClkSel = pageAssist.getOption(IP1Constants.OPT_CMBCLK);
        registerCalculateTrigger(optcmbClkSel);

        // This is the same socket id as inputClock, and this field is the one that calculateInput
        // checks.
        REMCLCLK_REMCSCLK = pageAssist.getInputSocket(IP1Constants.ITM_REMCLCLK_REMCSCLK);
        registerCalculateTrigger(REMCLCLK_REMCSCLK);
    }

    @Override
    protected void calculateInput() {
        if (!(optcmbClkSel.getSelection().getId().equals(IP1Constants.ITM_TAU0ENDI6))) {
            // The result of checkIssue is only tested for null. The issue that is set is always a
            // new InputDisabledIssue naming the socket id and the clock page text, not the result
            // of checkIssue.
            if (checkIssue(REMCLCLK_REMCSCLK) != null) {
                InputDisabledIssue issue = new InputDisabledIssue();
                issue.setInput(IP1Constants.ITM_REMCLCLK_REMCSCLK, Messages.clockPage);
                setIssue(issue);
            } else {
                setIssue(null);
            }
        } else {
            // TAU0_ENDI6 selected: no issue
            setIssue(null);
        }
    }

    @Override
    protected void calculateRegisterValue() {
    }

    @Override
    protected void calculateActualInput() {
    }

}
