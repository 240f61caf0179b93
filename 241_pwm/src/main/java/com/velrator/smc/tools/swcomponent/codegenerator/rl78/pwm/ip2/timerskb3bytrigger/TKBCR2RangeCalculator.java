/*
 * Validates and converts a register value whose limit comes from the TKBCR3 entry on the same
 * channel. registerCalculateTriggers must run first, because it stores the channel and the TKBCR3
 * item that calculateInput reads. It also hooks TKBCR3's issue checker, so an error there reruns
 * the check. calculateInput then sets either the input or an issue, and the register value and
 * displayed value are derived from that input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueCheckerListener;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ItemIssueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TKBCR2RangeCalculator extends AbstractItemValueCalculator {

    /**
     * Lower bound passed to calculateIntInput.
     */
    protected int regMin = 0x0000;

    /**
     * Selected item of the "TKBCR3" option. Its input supplies the limit, and an error on it
     * blocks the calculation. It is null until registerCalculateTriggers runs.
     */
    protected DynamicItem itemInput;
    
    /**
     * Level-0 channel text, used only to build the register name in the error message.
     */
    protected String channel;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
        itemInput = (DynamicItem) optionSource.getOption("TKBCR3").getSelection();

        // The listener is attached only when TKBCR3's item offers an issue checker.
        IItemIssueChecker checker = itemInput.getAdapter(IItemIssueChecker.class);
        if (null != checker) {
            checker.addIssueListener(itemIssueListener);
        }

        // Registering TKBCR3 as a trigger recalculates this item when TKBCR3 changes.
        registerCalculateTrigger(itemInput);
    }

    @Override
    protected void calculateInput() {
        IItem item = getItem();
        IItemIssueChecker itemIssueChecker = itemInput.getAdapter(IItemIssueChecker.class);
        IIssue itemIssue = null;
        boolean isError = false;

        // An Error-severity issue on TKBCR3 means its text cannot serve as a limit. The check
        // therefore stops with a dependency issue instead of parsing that text.
        itemIssue = itemIssueChecker.getIssue();
        if (null != itemIssue && itemIssue.getType() == SeverityType.Error) {
            isError = true;
        }

        if (isError) {
            DependInputRangeIssue issue = new DependInputRangeIssue();

            // Every "xxx" in the template becomes "TKBCR" + channel + "3", so channel "0" gives
            // "TKBCR03".
            String exp = Messages.errTKBCRRangeIssue.replace("xxx", "TKBCR"+ channel + "3");

            issue.setParam(exp);
            setIssue(issue);
            return;
        }

        try {
            // Both texts are trimmed first. The parsed TKBCR3 value goes in the position where
            // TKBCRRangeCalculator passes regMax, with regMin as the other bound. Any exception,
            // such as a failure to parse either text, is reported as IntegerFormatIssue.
            calculateIntInput(item.getInput().trim(), parseIntInput(itemInput.getInput().trim()), regMin);
        } catch (Exception e) {
            setIssue(new IntegerFormatIssue());
        }
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        // The cast truncates toward zero, so an input of 12.9 gives register value 12.
        int registerValue = (int) doubleInput;
        setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {

        double actualInput = getInput();
        // Shows the input as a decimal integer, so 255.0 becomes "255".
        setActualInput(Integer.toString((int) actualInput));
    }

    /**
     * Reruns calculateInput whenever TKBCR3's issue state changes, so raising or clearing an error
     * there updates this item even when no value changes.
     */
    protected IItemIssueCheckerListener itemIssueListener = new IItemIssueCheckerListener() {
        public void issueUpdated(ItemIssueEvent event) {
            calculateInput();
        }
    };
}
