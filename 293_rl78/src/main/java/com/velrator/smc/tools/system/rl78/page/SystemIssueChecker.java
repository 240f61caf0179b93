/*
 * Adds exactly one SystemIssue per check when the wrapped SystemModel's checkModelHasIssue returns
 * true, and nothing otherwise.
 */
package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.issue.AbstractIssueChecker;
import com.velrator.smc.tools.system.rl78.model.SystemModel;

public class SystemIssueChecker extends AbstractIssueChecker
{

    private SystemModel systemModel;

    public SystemIssueChecker(SystemModel model)
    {
        systemModel = model;
    };

    @Override
    protected void checkeInternal()
    {
        // A null model passed to the constructor makes this call throw NullPointerException.
        if (systemModel.checkModelHasIssue())
        {
            addIssue(new SystemIssue());
        }
    }
}
