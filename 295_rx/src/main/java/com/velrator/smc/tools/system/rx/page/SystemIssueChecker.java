/*
 * Issue checker for one system model: each check adds a single SystemIssue when
 * SystemModel.checkModelHasIssue answers true and nothing otherwise, so the issue never tells
 * which part of the model failed.
 */
package com.velrator.smc.tools.system.rx.page;

import com.velrator.smc.issue.AbstractIssueChecker;
import com.velrator.smc.tools.system.rx.model.SystemModel;

public class SystemIssueChecker extends AbstractIssueChecker {

    private SystemModel systemModel;

    public SystemIssueChecker(SystemModel systemModel) {
        this.systemModel = systemModel;
    }

    @Override
    protected void checkeInternal() {

        if (systemModel.checkModelHasIssue()) {
            addIssue(new SystemIssue());
        }
    }

}
