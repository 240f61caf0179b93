/*
 * Issue checker for one configuration whose own check step, checkeInternal, is empty, so it adds
 * no checks beyond whatever the inherited checker runs.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

public class ComponentUninstalledConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

    public ComponentUninstalledConfigurationIssueChecker(final IConfiguration configuraiton) {
        super(configuraiton);
    }

    @Override
    protected void checkeInternal() {
    }
}
