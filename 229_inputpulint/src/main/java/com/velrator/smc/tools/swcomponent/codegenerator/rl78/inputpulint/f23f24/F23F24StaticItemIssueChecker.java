/*
 * Flags an invalid-selection issue on a setting item whenever the peer clock source option is not
 * set to FCLK1, and clears it otherwise. attachTo looks up the two peer options and evaluates at
 * once, then re-evaluates from a listener on each of them, so the issue tracks later selection
 * changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class F23F24StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

    /**
     * Peer options found by attachTo; checkIssue reads option1 and relies on attachTo having
     * confirmed both are non-null before it runs.
     */
    private IOption option1;
    private IOption option2;

    @Override
    protected IIssue createIssue() {
        // A fresh issue is built on each failed check, carrying the ELC error text.
        F23F24InvalidSelectionIssue issue = new F23F24InvalidSelectionIssue();
        issue.setMessage(MessagesIP1.textELCError);
        return issue;
    }

    @Override
    protected IIssue createIssue(ITrueOperation trueOperation) {
        return null;
    }

    @Override
    public void attachTo(IItem item) {
        option1 = item.getOption().getPeers().getOption("ClockSource");
        option2 = item.getOption().getPeers().getOption("InputSrc");
        // If either peer is absent, the item gets no check and no listeners, so no issue is ever
        // set.
        if (option1 == null || option2 == null) {
            return;
        }
        checkIssue();
        option1.addSelectionListener(new IOptionSelectionListener() {
            @Override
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
        // Only the FCLK1 clock source is valid here
        if (option1.isActive("FCLK1")) {
            setIssue(null);
            return;
        }
        IIssue issue = createIssue();
        setIssue(issue);
    }
}
