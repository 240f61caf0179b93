/*
 * Raises an invalid-selection issue on a scan-group item when none of a set of control options is
 * checked. On attachTo, the subclass fills ctrlOpts from the peer options. A shared listener then
 * rechecks the issue whenever any of those options changes selection, and one check runs right
 * away.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractScanGrpIssueChecker extends AbstractItemIssueChecker {
    /**
     * This is filled by initialize and may hold a null entry, which both loops skip.
     */
    protected Set<IOption> ctrlOpts = new HashSet<IOption>();

    /**
     * A single listener instance is shared by every control option, and any selection change
     * triggers a full recheck.
     */
    private IOptionSelectionListener scanGrpOptSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            checkIssue();
        }
    };

    @Override
    public void attachTo(IItem item) {
        super.attachTo(item);

        // initialize must run before the empty test, because it is what fills ctrlOpts.
        initialize(item.getOption().getPeers());
        // With no control options, no listener is added and no initial check is made.
        if (ctrlOpts.isEmpty()) {
            return;
        }

        for (IOption option : ctrlOpts) {
            if (option == null) {
                continue;
            }

            option.addSelectionListener(scanGrpOptSelectionListener);
        }

        checkIssue();
    }

    protected abstract void initialize(IAllocatableOptionSource optionSource);

    /**
     * The issue is cleared if the set is empty or at least one option is "checked". For example,
     * with two options both unchecked, an issue is set; checking either one fires the listener and
     * clears it.
     */
    private void checkIssue() {

        if (ctrlOpts.isEmpty()) {
            setIssue(null);
            return;
        }

        for (IOption option : ctrlOpts) {
            if (option != null && option.isActive("checked")) {
                setIssue(null);
                return;
            }
        }
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        issue.setSelection(MessagesIP3.grpScanGrpSelection, "");

        setIssue(issue);
    }
}
