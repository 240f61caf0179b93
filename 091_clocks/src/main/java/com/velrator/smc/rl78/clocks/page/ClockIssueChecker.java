/*
 * Adds at most one ClockIssue per check, and only when the ClockModel reports that it has an
 * issue.
 */
package com.velrator.smc.rl78.clocks.page;

import com.velrator.smc.issue.AbstractIssueChecker;

public class ClockIssueChecker extends AbstractIssueChecker {

    private ClockModel clockModel;

    public ClockIssueChecker(ClockModel model) {
        this.clockModel = model;
    }

    protected void checkeInternal() {
        if (clockModel.checkModelHasIssue()) {
            addIssue(new ClockIssue());
        }
    }
}
