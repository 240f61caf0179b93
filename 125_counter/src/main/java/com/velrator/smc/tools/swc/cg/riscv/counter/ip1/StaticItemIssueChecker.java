/*
 * Flags an invalid selection when the ClockSource option selects anything other than PCLKB1 while
 * the InputSrc option selects the item id given at construction. attachTo finds both options among
 * the item's peers, checks once, then adds a selection listener to each so every change rechecks.
 * If either option is missing, it returns without checking or listening.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

    private IOption option1;
    private IOption option2;
    private String message;
    /*item choose to check*/
    private String item;

    /**
     * error becomes the description of each issue created, and item is the InputSrc id that
     * triggers the check.
     */
    public StaticItemIssueChecker(final String error,final String item) {
        this.message = error;
        this.item = item;
    }

    @Override
    protected IIssue createIssue() {
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        issue.setMessage(this.message);
        return issue;
    }

    @Override
    public void attachTo(IItem item) {
        option1 = item.getOption().getPeers().getOption(IP1Constants.OPTION_COUNTING_CLOCK);
        option2 = item.getOption().getPeers().getOption(IP1Constants.OPTION_INPUT);
        // checkIssue reads both options, so it runs only after this guard has found them.
        if (option1 == null || option2 == null) {
            return;
        }

        checkIssue();
        option1.addSelectionListener(new IOptionSelectionListener() {
            public void selectionChanged(OptionSelectionEvent event) {
                checkIssue();
            }
        });

        option2.addSelectionListener(new IOptionSelectionListener() {

            @Override
            public void selectionChanged(OptionSelectionEvent event) {
                checkIssue();
            }
        });
    }

    private void checkIssue() {
        // E.g. ClockSource PCLKB2 with InputSrc equal to item sets a new issue. ClockSource
        // PCLKB1, or any other input, clears it with null.
        if (!option1.getSelection().getId().equals(IP1Constants.ITEM_PCLKB0) && option2.getSelection().getId().equals(this.item)) {
            IIssue issue = createIssue();
            setIssue(issue);
            return;
        }
        setIssue(null);
    }

    @Override
    protected IIssue createIssue(ITrueOperation trueOperation) {
        return null;
    }

}
