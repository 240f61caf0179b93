/*
 * Issue checker for an unsupported-component configuration; its checkeInternal override has an
 * empty body, so it adds no checks of its own.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

public class ComponentNotSupportConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

    public ComponentNotSupportConfigurationIssueChecker(
            ComponentNotSupportConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected void checkeInternal() {

    }

}
